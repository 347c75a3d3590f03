/*
 * Tests SelectCelebrity, the screen where players pick people for their markers, against the
 * server set up by TestSupport.useTmdbStandIn. open() launches it with a player count and a mode
 * tag, then waits until the first 20 popular people are listed and the progress dialog has closed.
 * Scrolling to the end loads the next page after a delay. A search swaps in an adapter of matches,
 * and clear brings the popular adapter back. A failed page leaves the rows as they were. Ticks
 * fill Constants.celebplayer up to the player count, and OK saves the picks and opens
 * MarkerDoneActivity with a computer flag taken from the mode tag.
 */
package game.ludo.ludogame.vipludo;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.Gson;

import game.ludo.ludogame.vipludo.helper.Constants;
import game.ludo.ludogame.vipludo.pojo.Result;
import game.ludo.ludogame.vipludo.retrofit.ApiUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SelectCelebrityTest {
    /**
     * Both fields are set by open(), and by start() in the offline test.
     */
    private SelectCelebrity activity;
    private RecyclerView grid;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        // Set before any activity opens, so every request in these tests goes to the server it
        // sets up.
        TestSupport.useTmdbStandIn();
    }

    @Test
    public void popularPeoplePageOnScrollUpToTheLastPage() throws Exception {
        open(2, "LUDOTWO");
        assertEquals("Luca Quist", activity.popularResults.get(0).getName());
        // Pages hold 20, 20 and 10 people, so the rows grow from 20 to 40 to 50; scrolling past
        // the third page adds nothing and shows the toast.
        assertEquals(3, Constants.totalpages);
        loadMore(40);
        assertEquals("Nils Marlow", activity.popularResults.get(20).getName());
        loadMore(50);
        scrollDown();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("There is not more data", ShadowToast.getTextOfLatestToast());
        assertEquals(50, grid.getAdapter().getItemCount());
    }

    @Test
    public void searchFindsNamesPagesTheMatchesAndClearGoesBack() throws Exception {
        open(2, "LUDOTWO");
        // Kept so the test can check by identity that a search replaces this adapter and that
        // clear restores it.
        RecyclerView.Adapter popular = grid.getAdapter();
        EditText search = activity.findViewById(R.id.et_search);
        // With an empty query, search only shows a toast and leaves the popular adapter in place.
        activity.findViewById(R.id.btnsearch).performClick();
        assertEquals("Enter Search text", ShadowToast.getTextOfLatestToast());
        assertSame(popular, grid.getAdapter());

        // An uppercase query still finds the 7 people whose names end in "Quist".
        search.setText("QUIST");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestSupport.idleUntil(() -> grid.getAdapter() != popular && grid.getAdapter().getItemCount() > 0);
        assertEquals(7, grid.getAdapter().getItemCount());
        for (Result person : activity.searchResults) {
            assertTrue(person.getName().endsWith("Quist"));
        }

        // "a" matches enough people to fill a page of 20, so a scroll then loads a second page of
        // matches.
        search.setText("a");
        activity.findViewById(R.id.btnsearch).performClick();
        TestSupport.idleUntil(() -> activity.searchResults.size() == 20);
        int matches = activity.searchResults.size();
        loadMore(matches + 20);
        // Loading more while searching grows only the search results; the popular list stays at
        // 20.
        assertEquals(20, activity.popularResults.size());
        assertEquals(activity.searchResults.size(), grid.getAdapter().getItemCount());

        activity.findViewById(R.id.bt_clear).performClick();
        assertSame(popular, grid.getAdapter());
        // Clear restores the popular adapter, and the test waits for Constants.onLoad before
        // counting its 20 rows.
        TestSupport.idleUntil(() -> Constants.onLoad);
        assertEquals(20, popular.getItemCount());
    }

    /** A later page that comes back without a body adds no rows, in the popular list and in a search. */
    @Test
    public void aFailedLaterPageLeavesTheRowsAsTheyWere() throws Exception {
        // The address is saved so it can be restored after failLaterPage breaks it.
        String api = System.getProperty(ApiUtils.BASE_URL_PROPERTY);
        open(2, "LUDOTWO");
        // Popular list: the second page fails, so the rows stay at 20.
        failLaterPage(api, 20);

        // The search must start from the working address; only its third page is sent to the bad
        // one.
        System.setProperty(ApiUtils.BASE_URL_PROPERTY, api);
        EditText search = activity.findViewById(R.id.et_search);
        search.setText("a");
        activity.findViewById(R.id.btnsearch).performClick();
        TestSupport.idleUntil(() -> activity.searchResults.size() == 20 && !activity.progressDialog.isShowing());
        loadMore(40);
        failLaterPage(api, 40);
    }

    @Test
    public void tickingFillsTheSlotsUpToTheCountAndOkOpensTheMarkers() throws Exception {
        open(2, "LUDOCOMPTWO");
        tick(0);
        tick(1);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imgplay2).getVisibility());
        assertEquals("Rosa Quist", Constants.celebplayer.get(1).getName());
        // A third tick in a two-player game is refused: the box stays unticked, a toast names the
        // limit, and the picks stay at 2.
        CheckBox third = tick(2);
        assertFalse(third.isChecked());
        assertEquals("Already Selected  2 Players", ShadowToast.getTextOfLatestToast());
        assertEquals(2, Constants.celebplayer.size());

        // Unticking row 0 moves Rosa Quist to index 0 and hides the first slot image.
        tick(0);
        assertEquals(1, Constants.celebplayer.size());
        assertEquals("Rosa Quist", Constants.celebplayer.get(0).getName());
        assertEquals(View.GONE, activity.findViewById(R.id.imgplay1).getVisibility());

        // OK with fewer picks than players empties the list and opens nothing; a second OK then
        // shows the toast asking for 2 players again.
        activity.findViewById(R.id.btnok).performClick();
        assertTrue(Constants.celebplayer.isEmpty());
        assertNull(shadowOf(activity).getNextStartedActivity());
        activity.findViewById(R.id.btnok).performClick();
        assertEquals("Please Select 2 Players again from list to play", ShadowToast.getTextOfLatestToast());

        tick(3);
        tick(4);
        // Refresh empties the picks and hides the second slot image.
        activity.findViewById(R.id.imgrefresh).performClick();
        assertTrue(Constants.celebplayer.isEmpty());
        assertEquals(View.GONE, activity.findViewById(R.id.imgplay2).getVisibility());

        tick(5);
        tick(6);
        // With two picks, OK saves both under "players", opens the markers with comp true for
        // LUDOCOMPTWO, and finishes.
        activity.findViewById(R.id.btnok).performClick();
        Intent markers = shadowOf(activity).getNextStartedActivity();
        assertEquals(MarkerDoneActivity.class.getName(), markers.getComponent().getClassName());
        assertTrue(markers.getBooleanExtra("comp", false));
        assertEquals(2, new SharedPrefHelper(activity).getListMovies("players").size());
        assertTrue(activity.isFinishing());
    }

    /** TMDB sends no photo path for some people: such a pick is unticked like any other. */
    @Test
    public void aPersonWithoutAPhotoIsPickedAndUnticked() throws Exception {
        open(2, "LUDOTWO");
        // Row 0 is swapped for a person whose profile_path is null, then rebound so the grid shows
        // that person.
        activity.popularResults.set(0, new Gson().fromJson("{\"id\":7,\"name\":\"No Photo\",\"profile_path\":null}", Result.class));
        grid.getAdapter().notifyItemChanged(0);
        shadowOf(Looper.getMainLooper()).idle();
        tick(0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imgplay1).getVisibility());
        tick(0);
        // The untick toast names the removed person.
        assertEquals("No Photo is Removed", ShadowToast.getTextOfLatestToast());
        assertTrue(Constants.celebplayer.isEmpty());
        assertEquals(View.GONE, activity.findViewById(R.id.imgplay1).getVisibility());
    }

    /** Refresh rebinds the rows onto other holders: each shows a tick only for a picked person. */
    @Test
    public void afterRefreshNoRowIsTickedAndTheSameRowsArePickedAgain() throws Exception {
        open(3, "LUDOTHREE");
        // The second round shows that refresh frees the same rows to be picked again up to the
        // count of 3.
        for (int round = 0; round < 2; round++) {
            tick(1);
            tick(3);
            tick(4);
            assertEquals(3, Constants.celebplayer.size());
            activity.findViewById(R.id.imgrefresh).performClick();
            // A short idle lets refresh rebind the rows before the boxes are read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            for (int i = 0; i < grid.getChildCount(); i++) {
                assertFalse(((CheckBox) grid.getChildAt(i).findViewById(R.id.chk_celeb)).isChecked());
            }
        }
    }

    @Test
    public void everyModeOpensTheMarkersWithItsComputerFlag() throws Exception {
        String[] modes = {"LUDOTWO", "LUDOTHREE", "LUDOFOUR", "LUDOCOMPTWO", "LUDOCOMPFOUR"};
        // Parallel to modes: each mode's player count, e.g. LUDOCOMPFOUR needs 4 picks.
        int[] counts = {2, 3, 4, 2, 4};
        for (int m = 0; m < modes.length; m++) {
            // Reset on each pass, since the picks left by the last mode are static and would carry
            // over.
            TestSupport.reset();
            open(counts[m], modes[m]);
            for (int row = 0; row < counts[m]; row++) {
                tick(row);
            }
            activity.findViewById(R.id.btnok).performClick();
            // Modes tagged with "COMP" must open the markers with comp true, and all others with
            // false; the mode names any failure.
            assertEquals(modes[m], modes[m].contains("COMP"), shadowOf(activity).getNextStartedActivity().getBooleanExtra("comp", false));
        }
    }

    @Test
    public void cancelAndBackDropThePicks() throws Exception {
        open(3, "LUDOTHREE");
        tick(0);
        activity.findViewById(R.id.btncancel).performClick();
        assertTrue(activity.isFinishing());
        assertTrue(Constants.celebplayer.isEmpty());
        // Cancel must also remove the saved "players" entry; back is checked only for the picks in
        // memory.
        assertFalse(activity.getSharedPreferences("ludo_pref", Context.MODE_PRIVATE).contains("players"));

        open(3, "LUDOTHREE");
        tick(0);
        TestSupport.pressBack(activity);
        assertTrue(activity.isFinishing());
        assertTrue(Constants.celebplayer.isEmpty());
    }

    @Test
    public void offlineTheGridIsHidden() {
        // Offline before the start, so no page is requested: the grid is hidden, no dialog stays
        // open and no rows load.
        TestSupport.offline();
        activity = start(2, "LUDOTWO").get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, activity.findViewById(R.id.reccountry).getVisibility());
        assertFalse(activity.progressDialog.isShowing());
        assertEquals(0, activity.popularResults.size());
    }

    private static ActivityController<SelectCelebrity> start(int players, String from) {
        // SelectCelebrity reads its player count from "nplayers" and its mode from "from".
        Intent intent = new Intent(TestSupport.app(), SelectCelebrity.class).putExtra("nplayers", players).putExtra("from", from);
        return Robolectric.buildActivity(SelectCelebrity.class, intent).setup();
    }

    private void open(int players, String from) throws Exception {
        activity = start(players, from).get();
        grid = activity.findViewById(R.id.reccountry);
        // Polls until the first page of 20 rows is listed and the progress dialog has closed.
        TestSupport.idleUntil(() -> grid.getAdapter().getItemCount() == 20 && !activity.progressDialog.isShowing());
    }

    private void scrollDown() {
        // Scrolls far past the end, so the last row comes into view whatever the row height.
        grid.scrollBy(0, 100000);
    }

    /** Scrolls to the end, waits out the delay before the next page and waits for it. */
    private void loadMore(int rows) throws Exception {
        scrollDown();
        // The idle covers the delay before the next page is requested; the wait after it covers
        // the reply.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        TestSupport.idleUntil(() -> grid.getAdapter().getItemCount() == rows && !activity.progressDialog.isShowing());
    }

    /** The next page is asked of an address the server does not know, which answers 404. */
    private void failLaterPage(String api, int rows) throws Exception {
        // Appending "missing/" to the base address makes the next page request answer 404.
        System.setProperty(ApiUtils.BASE_URL_PROPERTY, api + "missing/");
        int toasts = ShadowToast.shownToastCount();
        scrollDown();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        TestSupport.idleUntil(() -> ShadowToast.shownToastCount() > toasts);
        // A reply without a body shows "status is null" as a toast.
        assertEquals("status is null", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(rows, grid.getAdapter().getItemCount());
        // The last visible position is rows - 1, so no extra row such as the loading footer is
        // left after the last person.
        assertEquals(rows - 1, ((LinearLayoutManager) grid.getLayoutManager()).findLastVisibleItemPosition());
    }

    private CheckBox tick(int row) throws Exception {
        // Holders exist only for laid-out rows, so the row is scrolled into view and waited for
        // before its box is clicked.
        grid.scrollToPosition(row);
        TestSupport.idleUntil(() -> grid.findViewHolderForAdapterPosition(row) != null);
        CheckBox box = grid.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.chk_celeb);
        box.performClick();
        return box;
    }
}
