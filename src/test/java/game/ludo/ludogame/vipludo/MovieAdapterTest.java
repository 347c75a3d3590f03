/*
 * Drives MovieAdapter directly, without a layout pass: setUp gives it five generated people
 * followed by a null entry, in a RecyclerView hosted by LudoMainActivity. bind() does what
 * RecyclerView would do: it creates a holder for the row's view type and binds it. The tests check
 * that ticking a person adds them to Constants.celebplayer and the saved "players" list, that
 * unticking removes them by id, and that a rebound holder shows its new person's tick. They also
 * check that the null entry becomes the load-more footer and calls the listener.
 */
package game.ludo.ludogame.vipludo;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import game.ludo.ludogame.vipludo.helper.Constants;
import game.ludo.ludogame.vipludo.pojo.Result;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MovieAdapterTest {
    private MovieAdapter adapter;
    private RecyclerView list;

    @Before
    public void setUp() {
        TestSupport.reset();
        Activity activity = Robolectric.buildActivity(LudoMainActivity.class).setup().get();
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        ArrayList<Result> people = TestSupport.people(5);
        // The null at index 5 is the last row and must be bound as the load-more footer.
        people.add(null);
        adapter = new MovieAdapter(people, activity, list);
    }

    @Test
    public void tickingAddsThePersonAndUntickingRemovesItById() {
        // Generated names count from 1, so row 1 shows "Person 2".
        MovieAdapter.ViewHolder row = (MovieAdapter.ViewHolder) bind(1);
        assertEquals("Person 2", row.txtTitle.getText().toString());
        // Ticking rows 1 and 2 leaves two picks, both in memory and in the saved list.
        row.chkCeleb.performClick();
        bind(2).itemView.findViewById(R.id.chk_celeb).performClick();
        assertEquals(2, Constants.celebplayer.size());
        assertEquals(2, new SharedPrefHelper(TestSupport.app()).getListMovies("players").size());

        // Stored picks come back as new objects: ids above 127 must still match.
        row.chkCeleb.performClick();
        // Unticking row 1 removes only Person 2, leaving Person 3 as the sole pick.
        assertEquals(1, Constants.celebplayer.size());
        assertEquals("Person 3", Constants.celebplayer.get(0).getName());
        assertEquals(1, new SharedPrefHelper(TestSupport.app()).getListMovies("players").size());

        // A recycled holder shows the tick of the person it is bound to now.
        adapter.onBindViewHolder(row, 2);
        // The holder that showed row 1 now shows row 2, whose person is still picked, so its box
        // must be ticked.
        assertTrue(row.chkCeleb.isChecked());
    }

    @Test
    public void aNullRowIsTheLoadMoreFooter() {
        final boolean[] asked = {false};
        // The listener only records that it was called, so a click on the footer's button can be
        // checked.
        adapter.setOnLoadMoreListener(() -> asked[0] = true);
        RecyclerView.ViewHolder footer = bind(5);
        assertTrue(footer instanceof MovieAdapter.ProgressBarViewHolder);
        ((MovieAdapter.ProgressBarViewHolder) footer).btnLoadMore.performClick();
        assertTrue(asked[0]);
    }

    private RecyclerView.ViewHolder bind(int position) {
        // The view type comes from the position, so a null entry gets the footer holder and a
        // person gets a ViewHolder.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder;
    }
}
