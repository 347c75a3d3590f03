/*
 * Checks that SharedPrefHelper stores booleans, strings, ints, string lists and Result lists so
 * that a second helper over the same application reads them back, and that absent keys read as
 * false, "", 0 and null. Both tests run under Robolectric with the application from
 * TestSupport.app(), so every helper instance here works on one preferences store.
 */
package game.ludo.ludogame.vipludo;

import game.ludo.ludogame.vipludo.pojo.Result;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SharedPrefHelperTest {
    @Test
    public void valuesAndListsRoundTripThroughLudoPref() {
        SharedPrefHelper writer = new SharedPrefHelper(TestSupport.app());
        writer.setCondi("sound", true);
        writer.setString("name", "Ada");
        writer.setintValue("games", 7);
        writer.setLangArray("langs", new ArrayList<>(Arrays.asList("en", "de")));
        writer.setListMovies("players", TestSupport.people(2));

        // A new helper instance shows that the values reached the shared store and were not just
        // kept in the writer object.
        SharedPrefHelper reader = new SharedPrefHelper(TestSupport.app());
        assertTrue(reader.getCondi("sound"));
        assertEquals("Ada", reader.getString("name"));
        assertEquals(7, reader.getintValue("games"));
        assertEquals(Arrays.asList("en", "de"), reader.getLangArray("langs"));
        ArrayList<Result> players = reader.getListMovies("players");
        // people(2) makes ids 900 and 901, so index 1 holds id 901, name "Person 2" and profile
        // path "/p901.jpg".
        assertEquals(Integer.valueOf(901), players.get(1).getId());
        assertEquals("Person 2", players.get(1).getName());
        assertEquals("/p901.jpg", players.get(1).getProfilePath());
        // Reads the platform preferences named PREFS_NAME directly, showing that the list is
        // stored under its own key there.
        assertTrue(TestSupport.app().getSharedPreferences(SharedPrefHelper.PREFS_NAME, 0).contains("players"));
    }

    @Test
    public void missingKeysReadAsFalseEmptyZeroAndNull() {
        SharedPrefHelper prefs = new SharedPrefHelper(TestSupport.app());
        assertFalse(prefs.getCondi("missing"));
        assertEquals("", prefs.getString("missing"));
        assertEquals(0, prefs.getintValue("missing"));
        assertNull(prefs.getLangArray("missing"));
        assertNull(prefs.getListMovies("missing"));
    }
}
