/*
 * Robolectric checks that the app's entry points open. The launcher intent must reach the main
 * menu with its four buttons wired and visible. Every activity declared in the manifest must open
 * without finishing when given one shared intent. start turns an intent's component name into the
 * activity class and drives it through setup().
 */
package game.ludo.ludogame.vipludo;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        TestSupport.useTmdbStandIn();
    }

    @Test
    public void launcherIntentOpensTheMainMenu() throws Exception {
        // Resolved from the manifest's launcher entry, so this also checks which activity is
        // declared as the launcher.
        Intent launch = TestSupport.app().getPackageManager().getLaunchIntentForPackage(TestSupport.app().getPackageName());
        Activity activity = start(launch);
        assertTrue(activity instanceof LudoMainActivity);
        Rect shown = new Rect();
        for (int id : new int[]{R.id.btnLudoMultiplayer, R.id.btnLudoVsComp, R.id.btnSnkLad, R.id.btn_more_app}) {
            assertTrue(activity.findViewById(id).hasOnClickListeners());
            // The banner below leaves the buttons room to be seen.
            assertTrue(activity.findViewById(id).getGlobalVisibleRect(shown));
        }
    }

    @Test
    public void everyActivityInTheManifestOpens() throws Exception {
        // Two saved picks and nplayers = 2 give screens that read players the state they expect
        // when opened directly.
        new SharedPrefHelper(TestSupport.app()).setListMovies("players", TestSupport.people(2));
        SelectCelebrity.nplayers = 2;
        ActivityInfo[] activities = TestSupport.app().getPackageManager()
                .getPackageInfo(TestSupport.app().getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        // Pins the manifest at 15 activities, so adding or removing one means changing this count.
        assertEquals(15, activities.length);
        for (ActivityInfo info : activities) {
            // Every activity gets the same extras, two players from the LUDOTWO menu and no
            // computer, whether or not it reads them.
            Intent intent = new Intent().setClassName(info.packageName, info.name)
                    .putExtra("nplayers", 2).putExtra("from", "LUDOTWO").putExtra("comp", false);
            Activity activity = start(intent);
            assertFalse(info.name, activity.isFinishing());
        }
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws Exception {
        assertNotNull(intent.getComponent());
        // Class.forName throws if the manifest names a class that cannot be loaded, failing the
        // test.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
