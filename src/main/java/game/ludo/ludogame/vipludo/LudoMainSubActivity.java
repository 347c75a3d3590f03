/*
 * Second menu for local games. It offers four, three and two player buttons, plus a more-apps link
 * and a banner ad. Each player button checks network access when clicked: if connected, it sets
 * the shared static Constants.netconnect to true and opens SelectCelebrity with the player count
 * and a "from" tag; if not, it sets the flag to false and opens the game screen for that count
 * directly.
 */
package game.ludo.ludogame.vipludo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import game.ludo.ludogame.vipludo.helper.Constants;
import game.ludo.ludogame.vipludo.helper.IsNetworkConnection;

public class LudoMainSubActivity extends Activity {
    ImageView multiplayerButton, twoPlayerButton, threePlayerButton, moreAppButton;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the banner below sends its request.
        AdsInitializer.initialize(getApplicationContext());
        // Must come before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ludo_activity_main_sub);

        multiplayerButton = findViewById(R.id.btnLudoMultiplayer);
        // The button with the multiplayer id opens the four-player game.
        multiplayerButton.setOnClickListener(new FourPlayerClickListener(this));

        twoPlayerButton = findViewById(R.id.btnLudoTwoPlayer);
        twoPlayerButton.setOnClickListener(new TwoPlayerClickListener(this));

        threePlayerButton = findViewById(R.id.btnLudoThreePlayer);
        threePlayerButton.setOnClickListener(new ThreePlayerClickListener(this));

        moreAppButton = findViewById(R.id.btn_more_app);
        // Opens the developer page with an ACTION_VIEW intent. If no activity can handle the link,
        // startActivity throws.
        moreAppButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String developerUrl = "https://play.google.com/store/apps/developer?id=sample+publisher";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(developerUrl));
                startActivity(i);
            }
        });

        AdView bottomBanner = findViewById(R.id.adView);
        bottomBanner.loadAd(new AdRequest.Builder().build());

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    /**
     * The settings item is consumed with no action; any other item goes to the platform's default
     * handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Online: SelectCelebrity with nplayers 4 and "LUDOFOUR". Offline: LudoMultiplayerActivity.
     */
    class FourPlayerClickListener implements View.OnClickListener {
        final LudoMainSubActivity activity;
        FourPlayerClickListener(LudoMainSubActivity activity) {
            this.activity = activity;
        }
        public void onClick(View view) {
            // getBaseContext() here resolves to the enclosing activity. The network check runs on
            // each click, so the flag matches the state at click time.
            if (IsNetworkConnection.checkNetworkConnection(getBaseContext())) {

                // The flag is set before startActivity, so the next screen already has it when it
                // starts.
                Constants.netconnect = true;
                Intent intent = new Intent(activity, SelectCelebrity.class);
                intent.putExtra("nplayers", 4);
                intent.putExtra("from", "LUDOFOUR");
                activity.startActivity(intent);
            } else {
                Constants.netconnect = false;
                activity.startActivity(new Intent(activity, LudoMultiplayerActivity.class));
            }

        }

    }

    /**
     * Online: nplayers 3 and "LUDOTHREE". Offline: LudoThreeplayerActivity.
     */
    class ThreePlayerClickListener implements View.OnClickListener {
        final LudoMainSubActivity activity;

        ThreePlayerClickListener(LudoMainSubActivity activity) {
            this.activity = activity;
        }
        public void onClick(View view) {
            if (IsNetworkConnection.checkNetworkConnection(getBaseContext())) {
                Constants.netconnect = true;

                Intent intent = new Intent(activity, SelectCelebrity.class);
                intent.putExtra("nplayers", 3);
                intent.putExtra("from", "LUDOTHREE");
                activity.startActivity(intent);
            } else {
                Constants.netconnect = false;
                activity.startActivity(new Intent(activity, LudoThreeplayerActivity.class));
            }
        }
    }

    /**
     * Online: nplayers 2 and "LUDOTWO". Offline: LudoTwoplayerActivity.
     */
    class TwoPlayerClickListener implements View.OnClickListener {
        final LudoMainSubActivity activity;

        TwoPlayerClickListener(LudoMainSubActivity activity) {
            this.activity = activity;
        }
        public void onClick(View view) {
            if (IsNetworkConnection.checkNetworkConnection(getBaseContext())) {
                Constants.netconnect = true;

                Intent intent = new Intent(activity, SelectCelebrity.class);
                intent.putExtra("nplayers", 2);
                intent.putExtra("from", "LUDOTWO");
                activity.startActivity(intent);

            } else {
                Constants.netconnect = false;
                activity.startActivity(new Intent(activity, LudoTwoplayerActivity.class));
            }
        }
    }
}
