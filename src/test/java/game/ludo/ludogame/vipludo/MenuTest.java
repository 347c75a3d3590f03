/*
 * Tests the game's menus under Robolectric: the Ludo main menu, its player-count and computer
 * submenus, and the snake and ladder menu. Each button is clicked and the next started intent is
 * checked. Screens are matched by class name, and store pages by an ACTION_VIEW intent with the
 * expected address. Other tests cover ad loading, permission requests, the AppRate library's
 * dialog after three launches, the store and exit dialog shown on back, and the activity's own
 * AppRater, which counts launches in the "apprater" preferences. The submenus send players to
 * SelectCelebrity while online, and straight to a board after TestSupport.offline().
 */
package game.ludo.ludogame.vipludo;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.vorlonsoft.android.rate.AppRate;

import game.ludo.ludogame.vipludo.helper.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    /**
     * Developer page that every Ludo menu's more-apps button must open; the snake and ladder menu
     * expects a different page.
     */
    private static final String DEVELOPER_PAGE = "https://play.google.com/store/apps/developer?id=sample+publisher";

    @Before
    public void setUp() {
        // Resets shared static state before each test; the test on launch counts also clears the
        // rate library's own stored counts.
        TestSupport.reset();
    }

    @Test
    public void mainMenuOpensItsScreensAndAsksForWhatItNeeds() {
        // setup() runs the activity up to resumed, so the ad load and the permission request made
        // on start-up have already happened.
        LudoMainActivity activity = Robolectric.buildActivity(LudoMainActivity.class).setup().get();
        // Each helper takes the next started intent, so the checks follow the click order one for
        // one.
        assertOpens(activity, R.id.btnLudoMultiplayer, LudoMainSubActivity.class);
        assertOpens(activity, R.id.btnLudoVsComp, LudoMainSubCompActivity.class);
        assertOpens(activity, R.id.btnSnkLad, MainActivity.class);
        assertOpensPage(activity, R.id.btn_more_app, DEVELOPER_PAGE);

        assertTrue(((AdView) activity.findViewById(R.id.adView)).isLoading());
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Request code 1; containsAll lets the request hold the permissions in any order, and more
        // than these five.
        assertEquals(1, request.requestCode);
        assertTrue(Arrays.asList(request.requestedPermissions).containsAll(Arrays.asList(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.SET_WALLPAPER, Manifest.permission.SET_WALLPAPER_HINTS)));

        // A RoboMenu lets the options menu be built and its settings item handled without a real
        // toolbar; both calls must return true.
        RoboMenu menu = new RoboMenu(activity);
        assertTrue(activity.onCreateOptionsMenu(menu));
        assertNotNull(menu.findItem(R.id.action_settings));
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_settings)));
    }

    @Test
    public void rateDialogOfTheLibraryShowsOnceLaunchedThreeTimes() {
        // The library keeps its counts in a singleton that outlives a test.
        AppRate.with(TestSupport.app()).clearSettingsParam().clearAgreeShowDialog();
        // setLaunchTimes(3): the library shows its dialog on the launch after the third.
        for (int launch = 1; launch <= 3; launch++) {
            Robolectric.buildActivity(LudoMainActivity.class).setup();
            // A null latest dialog means no dialog was created at all during these first three
            // launches.
            assertNull(ShadowDialog.getLatestDialog());
        }
        Robolectric.buildActivity(LudoMainActivity.class).setup();
        // The fourth launch passes the threshold of three, so its dialog must be showing.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void backShowsTheStoreDialog() {
        LudoMainActivity activity = Robolectric.buildActivity(LudoMainActivity.class).setup().get();
        // Back does not leave at once; it opens the store dialog with the grid of apps.
        TestSupport.pressBack(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView grid = dialog.findViewById(R.id.recappstore);
        // The grid has three columns and one cell for each entry of Constants.appname.
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(Constants.appname.length, grid.getAdapter().getItemCount());
        // A RecyclerView creates child views only in layout, so measure and layout at 900 by 600
        // make at least two cells exist before getChildAt(1).
        grid.measure(0, 0);
        grid.layout(0, 0, 900, 600);
        View item = grid.getChildAt(1);
        // Constants.appname and Constants.playlink are read as parallel arrays: cell 1 shows
        // appname[1], and clicking it opens playlink[1].
        assertEquals(Constants.appname[1], ((TextView) item.findViewById(R.id.txtitemname)).getText().toString());
        item.findViewById(R.id.carditem).performClick();
        assertEquals(Constants.playlink[1], shadowOf(activity).getNextStartedActivity().getDataString());

        // The rate button opens this app's own store page and dismisses the dialog.
        dialog.findViewById(R.id.ratebtn).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=game.ludo.ludogame.vipludo",
                shadowOf(activity).getNextStartedActivity().getDataString());
        assertFalse(dialog.isShowing());

        // Each back press shows a new dialog: close only dismisses it, while exit finishes the
        // activity.
        TestSupport.pressBack(activity);
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_close).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        TestSupport.pressBack(activity);
        ShadowDialog.getLatestDialog().findViewById(R.id.exitbtn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void playerCountMenuGoesToThePickerOnlineAndToTheBoardOffline() {
        LudoMainSubActivity activity = Robolectric.buildActivity(LudoMainSubActivity.class).setup().get();
        assertPicker(activity, R.id.btnLudoTwoPlayer, 2, "LUDOTWO");
        assertPicker(activity, R.id.btnLudoThreePlayer, 3, "LUDOTHREE");
        assertPicker(activity, R.id.btnLudoMultiplayer, 4, "LUDOFOUR");
        assertOpensPage(activity, R.id.btn_more_app, DEVELOPER_PAGE);

        // From here the device reads as offline, and the same buttons must open the boards
        // directly instead of the picker.
        TestSupport.offline();
        assertOpens(activity, R.id.btnLudoTwoPlayer, LudoTwoplayerActivity.class);
        // Constants.netconnect is false after an offline click, while assertPicker requires it to
        // be true after an online one.
        assertFalse(Constants.netconnect);
        assertOpens(activity, R.id.btnLudoThreePlayer, LudoThreeplayerActivity.class);
        assertOpens(activity, R.id.btnLudoMultiplayer, LudoMultiplayerActivity.class);
    }

    @Test
    public void computerMenuGoesToThePickerOnlineAndToTheBoardOffline() {
        // The computer menu has only two-player and four-player buttons, tagged LUDOCOMPTWO and
        // LUDOCOMPFOUR.
        LudoMainSubCompActivity activity = Robolectric.buildActivity(LudoMainSubCompActivity.class).setup().get();
        assertPicker(activity, R.id.btnLudoVsCompTwoPlayer, 2, "LUDOCOMPTWO");
        assertPicker(activity, R.id.btnLudoVsCompMultiplayer, 4, "LUDOCOMPFOUR");
        assertOpensPage(activity, R.id.btnMoreapp, DEVELOPER_PAGE);

        TestSupport.offline();
        assertOpens(activity, R.id.btnLudoVsCompTwoPlayer, LudoVsCompTwoplayerActivity.class);
        assertFalse(Constants.netconnect);
        assertOpens(activity, R.id.btnLudoVsCompMultiplayer, LudoVsCompActivity.class);
    }

    @Test
    public void snakeAndLadderMenuOpensItsScreens() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertOpens(activity, R.id.btnSolitaire, GameActivity.class);
        assertOpens(activity, R.id.btnVsComputer, VsCompGameActivity.class);
        assertOpens(activity, R.id.btnTwoPlayer, TwoPlayerGameActivity.class);
        assertOpens(activity, R.id.btnFourPlayer, MultiPlayerGameActivity.class);
        assertOpens(activity, R.id.btnLudo, LudoMainActivity.class);
        // The snake and ladder menu's more-apps button opens a different developer page.
        assertOpensPage(activity, R.id.btn_more_app, "https://play.google.com/store/apps/developer?id=Example+Developer");
        assertTrue(((AdView) activity.findViewById(R.id.adView)).isLoading());
        // Only checks that some permission request was made; its contents are not checked here.
        assertNotNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void ownRatePromptCountsLaunchesAndShowsFromTheThird() {
        LudoMainActivity activity = Robolectric.buildActivity(LudoMainActivity.class).setup().get();
        // Clears dialogs shown during setup, so any latest dialog from here on comes from this
        // rater.
        ShadowDialog.reset();
        // AppRater is an inner class, so it needs the activity instance to be created.
        LudoMainActivity.AppRater rater = activity.new AppRater();
        SharedPreferences prefs = activity.getSharedPreferences("apprater", Context.MODE_PRIVATE);
        // The first launch stores date_firstlaunch; the second brings the count to 2 and shows
        // nothing; the third brings it to 3 and shows the prompt, with the first-launch date
        // unchanged.
        rater.app_launched(activity);
        long firstLaunch = prefs.getLong("date_firstlaunch", 0);
        assertTrue(firstLaunch > 0);
        rater.app_launched(activity);
        assertNull(ShadowDialog.getLatestDialog());
        rater.app_launched(activity);
        assertEquals(3, prefs.getLong("launch_count", 0));
        assertEquals(firstLaunch, prefs.getLong("date_firstlaunch", 0));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The prompt's rate button opens the same store page as the rate library's dialog.
        dialog.findViewById(R.id.btnrate).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=game.ludo.ludogame.vipludo",
                shadowOf(activity).getNextStartedActivity().getDataString());

        ShadowDialog.reset();
        // With dontshowagain set, a launch neither counts nor prompts: the count stays 3 and no
        // dialog appears.
        prefs.edit().putBoolean("dontshowagain", true).apply();
        rater.app_launched(activity);
        assertEquals(3, prefs.getLong("launch_count", 0));
        assertNull(ShadowDialog.getLatestDialog());
    }

    /**
     * Online, each player-count button opens SelectCelebrity with the player count in "nplayers"
     * and the mode tag in "from", and leaves Constants.netconnect true.
     */
    private static void assertPicker(Activity activity, int button, int players, String from) {
        activity.findViewById(button).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectCelebrity.class.getName(), intent.getComponent().getClassName());
        assertEquals(players, intent.getIntExtra("nplayers", 0));
        assertEquals(from, intent.getStringExtra("from"));
        assertTrue(Constants.netconnect);
    }

    /**
     * Matches by class name of the next started intent, which also takes that intent off the
     * queue.
     */
    private static void assertOpens(Activity activity, int button, Class<?> screen) {
        activity.findViewById(button).performClick();
        assertEquals(screen.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * A store or developer page opens as an ACTION_VIEW intent whose data is the given address.
     */
    private static void assertOpensPage(Activity activity, int button, String url) {
        activity.findViewById(button).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }
}
