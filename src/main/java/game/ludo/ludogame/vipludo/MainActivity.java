/*
 * Main menu screen. Each image button gets its own small listener that holds this activity and
 * starts one game screen, and a further button opens the developer's store page. onCreate also
 * loads a banner ad and asks, without waiting, for any of five runtime permissions not yet
 * granted.
 */
package game.ludo.ludogame.vipludo;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity {
    ImageView solitaireButton, vsComputerButton, twoPlayerButton, fourPlayerButton, ludoButton, moreAppsButton;

    /**
     * Opens a store web link with ACTION_VIEW, so a browser or store app handles it. If nothing
     * can handle the intent, startActivity throws ActivityNotFoundException.
     */
    public void openDeveloperPage() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"));
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The ads SDK is initialized before the banner ad loads.
        AdsInitializer.initialize(getApplicationContext());
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main);
        // Each id must exist in activity_main. findViewById returns null for a missing id, and the
        // setOnClickListener call that follows would then fail.
        solitaireButton = findViewById(R.id.btnSolitaire);
        solitaireButton.setOnClickListener(new OpenSolitaireClickListener(this));
        vsComputerButton = findViewById(R.id.btnVsComputer);
        vsComputerButton.setOnClickListener(new OpenVsComputerClickListener(this));
        twoPlayerButton = findViewById(R.id.btnTwoPlayer);
        twoPlayerButton.setOnClickListener(new OpenTwoPlayerClickListener(this));
        fourPlayerButton = findViewById(R.id.btnFourPlayer);
        fourPlayerButton.setOnClickListener(new OpenFourPlayerClickListener(this));
        ludoButton = findViewById(R.id.btnLudo);
        moreAppsButton = findViewById(R.id.btn_more_app);
        ludoButton.setOnClickListener(new OpenLudoClickListener(this));
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        // Asks once for any permissions still missing.
        requestPermissionsIfNeeded();
        // The permission request does not block here. Its answer arrives later through the
        // activity's permission-result callback.
        moreAppsButton.setOnClickListener(new MoreAppsClickListener(this));
    }

    /**
     * Checks camera, storage read and write, and both wallpaper permissions, then requests every
     * missing one in a single dialog batch with request code 1. It returns true when nothing is
     * missing. For example, if only camera and read storage are denied, the list becomes [CAMERA,
     * READ_EXTERNAL_STORAGE] and the method returns false.
     */
    private boolean requestPermissionsIfNeeded() {

        int cameraPermissionCheck = ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA);
        int readPermissionCheck = ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        int writePermissionCheck = ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int wallPaperPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.SET_WALLPAPER);
        int wallPaperHint = ContextCompat.checkSelfPermission(this,
                Manifest.permission.SET_WALLPAPER_HINTS);
        List<String> list = new ArrayList<String>();
        // The order of entries in the list follows these if-statements, not the order of the
        // checks above.
        if (cameraPermissionCheck != PackageManager.PERMISSION_GRANTED)
            list.add(Manifest.permission.CAMERA);
        if (writePermissionCheck != PackageManager.PERMISSION_GRANTED)
            list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (readPermissionCheck != PackageManager.PERMISSION_GRANTED)
            list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        if (wallPaperPermission != PackageManager.PERMISSION_GRANTED)
            list.add(Manifest.permission.SET_WALLPAPER);
        if (wallPaperHint != PackageManager.PERMISSION_GRANTED)
            list.add(Manifest.permission.SET_WALLPAPER_HINTS);

        if (list.isEmpty()) {
            return true;
        }
        // Converts the list to an exact-size array, which is the form requestPermissions takes.
        String[] newPermissions = new String[list.size()];
        list.toArray(newPermissions);
        ActivityCompat.requestPermissions(this, newPermissions, 1);

        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuitem) {
        int id = menuitem.getItemId();
        // Returning true marks the settings item as handled, even though it does nothing. All
        // other items go to the superclass.
        if (id == R.id.action_settings) {
            return true;
        } else {
            return super.onOptionsItemSelected(menuitem);
        }
    }

    /**
     * Inner class, so it also keeps an implicit reference to the enclosing activity. The explicit
     * field is the one it uses to start MultiPlayerGameActivity. The listeners below follow the
     * same pattern.
     */
    class OpenFourPlayerClickListener implements View.OnClickListener {

        final MainActivity activity;

        OpenFourPlayerClickListener(MainActivity mainactivity) {
            activity = mainactivity;
        }

        public void onClick(View view) {
            Intent intent = new Intent(activity, MultiPlayerGameActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * Delegates to openDeveloperPage instead of building its own intent.
     */
    class MoreAppsClickListener implements View.OnClickListener {
        final MainActivity activity;

        MoreAppsClickListener(MainActivity mainactivity) {
            activity = mainactivity;
        }

        public void onClick(View view) {
            activity.openDeveloperPage();
        }
    }

    class OpenLudoClickListener implements View.OnClickListener {

        final MainActivity activity;

        OpenLudoClickListener(MainActivity mainactivity) {
            activity = mainactivity;
        }

        public void onClick(View view) {
            Intent intent = new Intent(activity, LudoMainActivity.class);
            activity.startActivity(intent);
        }
    }

    class OpenTwoPlayerClickListener implements View.OnClickListener {
        final MainActivity activity;

        OpenTwoPlayerClickListener(MainActivity mainactivity) {
            activity = mainactivity;
        }

        public void onClick(View view) {
            Intent intent = new Intent(activity, TwoPlayerGameActivity.class);
            activity.startActivity(intent);
        }
    }

    class OpenVsComputerClickListener implements View.OnClickListener {
        final MainActivity activity;

        OpenVsComputerClickListener(MainActivity mainactivity) {
            activity = mainactivity;
        }

        public void onClick(View view) {
            Intent intent = new Intent(activity, VsCompGameActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * The solitaire button starts GameActivity.
     */
    class OpenSolitaireClickListener implements View.OnClickListener {
        final MainActivity activity;

        OpenSolitaireClickListener(MainActivity mainactivity) {
            activity = mainactivity;
        }

        public void onClick(View view) {
            Intent intent = new Intent(activity, GameActivity.class);
            activity.startActivity(intent);
        }
    }
}
