/*
 * Tests MarkerDoneActivity under Robolectric, the screen that turns each player's pick into a
 * board marker. open() copies generated picks into Constants.celebplayer and into the saved
 * "players" list, sets SelectCelebrity.nplayers, launches the activity and checks that one frame
 * shows per player. Pressing done is then checked two ways. With permissions granted, it must
 * write one 150 by 150 marker per player into the app's private directory, record their paths in
 * Constants.imgplayers, start the matching board exactly once and finish. Without storage
 * permission it must ask for it instead. Cancel and back must drop the picks and return to
 * LudoMainActivity.
 */
package game.ludo.ludogame.vipludo;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import game.ludo.ludogame.vipludo.helper.Constants;
import game.ludo.ludogame.vipludo.pojo.Result;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MarkerDoneTest {
    /**
     * Seat order for the four player frames, so seat n is FRAMES[n]; open() expects the first
     * `players` frames visible and the rest GONE, e.g. with 3 players seats 0 to 2 show and seat 3
     * is gone.
     */
    private static final int[] FRAMES = {R.id.framemarkerplayer1, R.id.framemarkerplayer2, R.id.framemarkerplayer3, R.id.framemarkerplayer4};

    @Before
    public void setUp() {
        // Runs before every test, because the tests read and write static fields such as
        // Constants.celebplayer, Constants.imgplayers and SelectCelebrity.nplayers, which live on
        // between tests in one process.
        TestSupport.reset();
    }

    /** Five games in one process, as a player would play them: each opens its board once. */
    @Test
    public void doneSavesOneMarkerPerPlayerAndOpensTheBoard() {
        // Granted first; without storage permission the done button asks for it and saves nothing,
        // as withoutStoragePermissionDoneAsksForIt shows.
        grantAll();
        // Each call pairs a player count and computer flag with the board it must open: two
        // players with and without the computer, three players, then four players with and without
        // the computer.
        assertBoard(2, false, LudoTwoplayerActivity.class);
        assertBoard(2, true, LudoVsCompTwoplayerActivity.class);
        assertBoard(3, false, LudoThreeplayerActivity.class);
        assertBoard(4, false, LudoMultiplayerActivity.class);
        assertBoard(4, true, LudoVsCompActivity.class);
    }

    /** Each frame shows its pick's photo, so the same seat gets another marker for another pick. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void otherPicksGiveOtherMarkers() throws Exception {
        TestSupport.useTmdbStandIn();
        grantAll();
        ArrayList<Result> picks = TestSupport.people(2);
        // seatOne[g] holds the bytes of seat one's marker after game g; picks are reversed between
        // games, so seat one gets the second person in game 1, and the files must differ.
        byte[][] seatOne = new byte[2][];
        for (int game = 0; game < 2; game++) {
            MarkerDoneActivity activity = open(picks, false);
            ImageView photo = activity.findViewById(R.id.player1img);
            // Waits for the photo to arrive as a rounded drawable; a marker saved before that
            // would not show the pick's photo, and both games could give the same bytes.
            TestSupport.idleUntil(() -> photo.getDrawable() instanceof RoundedBitmapDrawable);
            activity.findViewById(R.id.btn_done).performClick();
            // Seat one's file is read at once, before the next game presses done again.
            seatOne[game] = Files.readAllBytes(Paths.get(Constants.imgplayers.get(0)));
            Collections.reverse(picks);
        }
        assertFalse(Arrays.equals(seatOne[0], seatOne[1]));
    }

    @Test
    public void withoutStoragePermissionDoneAsksForIt() {
        // Runs for 2, 3 and 4 players; this test grants no permissions, so storage is denied each
        // time.
        for (int players = 2; players <= 4; players++) {
            MarkerDoneActivity activity = open(TestSupport.people(players), false);
            activity.findViewById(R.id.btn_done).performClick();
            // Both storage permissions must be asked for together, read before write, in a single
            // request.
            assertEquals(Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
            // The progress dialog must be closed, else the user would be stuck waiting on a
            // request they may refuse.
            assertFalse("the wait can be left", activity.progressDialog.isShowing());
            // Drains every started intent; each one must carry no component, so no board was
            // opened.
            for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
                assertNull("no board opens", started.getComponent());
            }
        }
    }

    @Test
    public void cancelAndBackDropThePicksAndGoHome() {
        MarkerDoneActivity activity = open(TestSupport.people(3), false);
        // Cancel is checked on one activity and back on a second, fresh one, each with three
        // picks.
        activity.findViewById(R.id.btn_cancel).performClick();
        assertHome(activity);
        activity = open(TestSupport.people(3), false);
        TestSupport.pressBack(activity);
        assertHome(activity);
    }

    private static void grantAll() {
        // Granted on the application shadow, so activities built later in the test see all five
        // permissions as granted.
        shadowOf(TestSupport.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.SET_WALLPAPER, Manifest.permission.SET_WALLPAPER_HINTS);
    }

    /**
     * Sets up what the picker screen leaves behind: the picks in Constants.celebplayer and saved
     * under "players", the player count in SelectCelebrity.nplayers, and the computer flag as the
     * "comp" extra.
     */
    private static MarkerDoneActivity open(ArrayList<Result> picks, boolean comp) {
        int players = picks.size();
        Constants.celebplayer.clear();
        Constants.celebplayer.addAll(picks);
        new SharedPrefHelper(TestSupport.app()).setListMovies("players", Constants.celebplayer);
        SelectCelebrity.nplayers = players;
        Intent intent = new Intent(TestSupport.app(), MarkerDoneActivity.class).putExtra("comp", comp);
        // setup() drives the activity through create, start and resume, so its views and frame
        // visibility are ready when this returns.
        MarkerDoneActivity activity = Robolectric.buildActivity(MarkerDoneActivity.class, intent).setup().get();
        for (int seat = 0; seat < 4; seat++) {
            assertEquals(seat < players ? View.VISIBLE : View.GONE, activity.findViewById(FRAMES[seat]).getVisibility());
        }
        return activity;
    }

    private static void assertBoard(int players, boolean comp, Class<?> board) {
        MarkerDoneActivity activity = open(TestSupport.people(players), comp);
        if (players == 2) {
            // Only in two-player games is the second frame checked, and it must use the green
            // marker background.
            assertEquals(R.drawable.marker_green, shadowOf(activity.findViewById(R.id.framemarkerplayer2).getBackground()).getCreatedFromResId());
        }
        activity.findViewById(R.id.btn_done).performClick();

        // One saved path per player, e.g. 4 paths for a four-player game.
        assertEquals(players, Constants.imgplayers.size());
        // The markers must sit directly in the private directory named after the app_name string.
        File dir = activity.getDir(activity.getString(R.string.app_name), Context.MODE_PRIVATE);
        for (String path : Constants.imgplayers) {
            assertEquals(dir, new File(path).getParentFile());
            Bitmap marker = BitmapFactory.decodeFile(path);
            assertEquals(150, marker.getWidth());
            assertEquals(150, marker.getHeight());
        }
        // The first started intent must be the board, and the next call must find nothing, so the
        // board opened exactly once.
        assertEquals(board.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull("the board opens once", shadowOf(activity).getNextStartedActivity());
        // The activity must finish itself, so back from the board does not return to it.
        assertTrue(activity.isFinishing());
    }

    private static void assertHome(MarkerDoneActivity activity) {
        assertEquals(LudoMainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // The picks must be cleared in memory and also removed from the "ludo_pref" file that
        // open() wrote them to through SharedPrefHelper.
        assertTrue(Constants.celebplayer.isEmpty());
        assertFalse(activity.getSharedPreferences("ludo_pref", Context.MODE_PRIVATE).contains("players"));
    }
}
