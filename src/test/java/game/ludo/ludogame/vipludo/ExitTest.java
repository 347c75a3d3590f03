/*
 * Robolectric tests of what the game screens show and how they close. setUp resets the shared test
 * state before each test. The Ludo boards are checked two ways: each seat shows its own pick's
 * name, and the first photo loads. They are also checked on the exit path, where askToExit runs
 * the back, cancel, back sequence and confirmExit presses exit with four picks saved; once
 * TestSupport.idleAds runs, the board finishes. The snake-and-ladder screens are checked for a
 * loading banner, a static active flag and finishing on exit.
 */
package game.ludo.ludogame.vipludo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import game.ludo.ludogame.vipludo.helper.Constants;
import game.ludo.ludogame.vipludo.helper.CustomProgressDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExitTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        TestSupport.useTmdbStandIn();
    }

    @Test
    public void eachSeatShowsItsOwnPicksNameAndPhoto() throws Exception {
        // assertNames fills Constants.celebplayer with exactly the board's seat count, so 2, 3 or
        // 4 labels are compared.
        assertNames(LudoTwoplayerActivity.class, 2);
        assertNames(LudoVsCompTwoplayerActivity.class, 2);
        assertNames(LudoThreeplayerActivity.class, 3);
        assertNames(LudoMultiplayerActivity.class, 4);
        assertNames(LudoVsCompActivity.class, 4);
    }

    @Test
    public void leavingABoardClearsThePicksAndClosesWhenTheAdFails() {
        // Keeps the intent each board starts on leaving; only the last one, from the two-seat
        // computer board, is checked after the loop.
        Intent back = null;
        for (Class<? extends AppCompatActivity> board : new Class[]{LudoTwoplayerActivity.class,
                LudoThreeplayerActivity.class, LudoMultiplayerActivity.class, LudoVsCompActivity.class, LudoVsCompTwoplayerActivity.class}) {
            AppCompatActivity activity = confirmExit(board);
            assertFalse(board.getName(), activity.isFinishing());
            // Pressing exit first shows the progress spinner while the exit ad loads, and the
            // activity stays open until the pending ad work runs.
            assertTrue(progressShowing(activity));
            TestSupport.idleAds();
            // Once the failed ad work has run, the board must finish and its spinner must be gone.
            assertTrue(board.getName(), activity.isFinishing());
            assertFalse(progressShowing(activity));
            // No dialog from the exit sequence may be left showing on the finished activity.
            for (Dialog shown : ShadowDialog.getShownDialogs()) {
                assertFalse(board.getName(), shown.isShowing());
            }
            back = shadowOf(activity).getNextStartedActivity();
        }
        // The last board, two seats against the computer, returns to its menu.
        assertEquals(LudoMainSubCompActivity.class.getName(), back.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TOP makes the menu reuse its running instance, clearing the
        // activities above it rather than stacking a new copy.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void snakeAndLadderScreensAskBeforeClosing() {
        for (Class<? extends Activity> screen : new Class[]{MultiPlayerGameActivity.class, GameActivity.class,
                TwoPlayerGameActivity.class, VsCompGameActivity.class}) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            // The banner must already be loading once setup() returns.
            assertTrue(((AdView) activity.findViewById(R.id.adView)).isLoading());
            // activityActive is a static flag that is true while the screen is up and false once
            // exit is pressed.
            assertTrue(MultiPlayerGameActivity.activityActive);
            Dialog dialog = askToExit(activity);
            dialog.findViewById(R.id.btnexit).performClick();
            assertFalse(dialog.isShowing());
            assertTrue(activity.isFinishing());
            assertFalse(MultiPlayerGameActivity.activityActive);
        }
    }

    /** Back, cancel, back again and exit; the picks are gone once exit is pressed. */
    private static AppCompatActivity confirmExit(Class<? extends AppCompatActivity> board) {
        // Four people are saved both in memory and in the "players" preference, so the test can
        // see exit clear both.
        Constants.celebplayer.addAll(TestSupport.people(4));
        new SharedPrefHelper(TestSupport.app()).setListMovies("players", Constants.celebplayer);
        AppCompatActivity activity = Robolectric.buildActivity(board).setup().get();
        askToExit(activity).findViewById(R.id.btnexit).performClick();
        // Exit removes the saved picks from ludo_pref and empties the in-memory list before any ad
        // work runs.
        assertFalse(TestSupport.app().getSharedPreferences("ludo_pref", Context.MODE_PRIVATE).contains("players"));
        assertTrue(Constants.celebplayer.isEmpty());
        // Runs the work the exit click posted on the main looper, after which the caller expects
        // the progress spinner to be showing.
        shadowOf(activity.getMainLooper()).idle();
        return activity;
    }

    private static Dialog askToExit(Activity activity) {
        TestSupport.pressBack(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The exit dialog on these screens hides its rate button.
        assertEquals(View.GONE, dialog.findViewById(R.id.btnrate).getVisibility());
        // Cancel must close the dialog and leave the activity open; a second back press must then
        // show the dialog again.
        dialog.findViewById(R.id.btncancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        TestSupport.pressBack(activity);
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static boolean progressShowing(AppCompatActivity activity) {
        // The spinner is a DialogFragment, so it is found among the support fragments rather than
        // among the shown dialogs.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CustomProgressDialog) {
                return true;
            }
        }
        return false;
    }

    private static void assertNames(Class<? extends Activity> board, int seats) throws Exception {
        // Cleared first because assertNames runs once per board within one test.
        Constants.celebplayer.clear();
        Constants.celebplayer.addAll(TestSupport.people(seats));
        Activity activity = Robolectric.buildActivity(board).setup().get();
        int[] labels = {R.id.txtnameplayer1, R.id.txtnameplayer2, R.id.txtnameplayer3, R.id.txtnameplayer4};
        for (int seat = 0; seat < seats; seat++) {
            // The test expects seat k's label to read "Person k+1", the order in which
            // TestSupport.people supplies them.
            assertEquals(board.getName(), "Person " + (seat + 1), ((TextView) activity.findViewById(labels[seat])).getText().toString());
        }
        ImageView photo = activity.findViewById(R.id.imgplayer1);
        // The photo arrives asynchronously, so the looper runs until the first image view has a
        // drawable.
        TestSupport.idleUntil(() -> photo.getDrawable() != null);
    }
}
