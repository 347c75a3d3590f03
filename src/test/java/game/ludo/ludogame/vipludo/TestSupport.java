package game.ludo.ludogame.vipludo;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;

import com.google.gson.Gson;

import game.ludo.ludogame.vipludo.helper.Constants;
import game.ludo.ludogame.vipludo.pojo.Result;
import game.ludo.ludogame.vipludo.retrofit.ApiUtils;

import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import tmdb.TmdbServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the tests share: people, the app's static state, the network and the TMDB stand-in. */
final class TestSupport {
    private static TmdbServer tmdb;

    private TestSupport() {
    }

    static Result person(int id, String name) {
        return new Gson().fromJson("{\"id\":" + id + ",\"name\":\"" + name + "\",\"profile_path\":\"/p" + id + ".jpg\"}", Result.class);
    }

    /** Picks with ids above 127, as TMDB's are, and photos that the stand-in serves. */
    static ArrayList<Result> people(int count) {
        ArrayList<Result> people = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            people.add(person(900 + i, "Person " + (i + 1)));
        }
        return people;
    }

    /** The app keeps its game set-up in statics, which outlive a test, as they outlive a game. */
    static void reset() {
        Constants.celebplayer.clear();
        Constants.imgplayers.clear();
        Constants.onLoad = false;
        Constants.totalpages = 0;
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static void offline() {
        ConnectivityManager manager = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    /** Starts the TMDB stand-in once and points the app's API and image settings at it. */
    static void useTmdbStandIn() throws Exception {
        if (tmdb == null) {
            tmdb = TmdbServer.start(0, Paths.get("stubs/tmdb/people.tsv"));
        }
        System.setProperty(ApiUtils.BASE_URL_PROPERTY, "http://127.0.0.1:" + tmdb.port() + "/");
        // The photos' host, image.tmdb.org, is reached through the JDK's proxy settings.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(tmdb.port()));
    }

    /** Runs the main looper, as a device would, until the condition holds (at most 10 s). */
    static void idleUntil(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    /** Presses and releases back, as the system delivers it. */
    static void pressBack(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** Lets the ads stand-in report its failure. */
    static void idleAds() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
