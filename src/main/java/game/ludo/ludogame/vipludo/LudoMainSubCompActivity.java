/*
 * Menu for games against the computer, with four-player and two-player buttons, a more-apps link
 * and a banner ad. ButterKnife fills the annotated view fields right after the layout is set. On
 * each click, a player button checks network access: if connected, it sets Constants.netconnect to
 * true and opens SelectCelebrity with the player count and a computer-game "from" tag; if not, it
 * sets the flag to false and opens the offline vs-computer screen.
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
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import game.ludo.ludogame.vipludo.helper.Constants;
import game.ludo.ludogame.vipludo.helper.IsNetworkConnection;

public class LudoMainSubCompActivity extends Activity {
    ImageView vsCompMultiplayerButton;
    ImageView vsCompTwoPlayerButton;
    /**
     * These fields are filled by ButterKnife.bind in onCreate; before that call they are null.
     */
    @BindView(R.id.imageView1)
    ImageView imageView1;
    @BindView(R.id.btnLudoVsCompMultiplayer)
    ImageView btnLudoVsCompMultiplayer;
    @BindView(R.id.btnLudoVsCompTwoPlayer)
    ImageView btnLudoVsCompTwoPlayer;
    @BindView(R.id.btnMoreapp)
    ImageView btnMoreapp;
    @BindView(R.id.bottom_menu_lay)
    LinearLayout bottomMenuLay;
    @BindView(R.id.adView)
    AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdsInitializer.initialize(getApplicationContext());
        // Must come before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ludo_activity_main_sub_comp);
        // Has to run after setContentView, because it looks the views up in the window's view
        // tree; btnMoreapp below depends on it.
        ButterKnife.bind(this);
        // Reads the same view ButterKnife put into btnLudoVsCompMultiplayer, so both fields hold
        // the same button.
        vsCompMultiplayerButton = findViewById(R.id.btnLudoVsCompMultiplayer);
        vsCompMultiplayerButton.setOnClickListener(new VsCompMultiplayerClickListener(this));
        vsCompTwoPlayerButton = findViewById(R.id.btnLudoVsCompTwoPlayer);
        AdView bottomBanner = findViewById(R.id.adView);
        bottomBanner.loadAd(new AdRequest.Builder().build());
        vsCompTwoPlayerButton.setOnClickListener(new VsCompTwoPlayerClickListener(this));
        btnMoreapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the developer page with an ACTION_VIEW intent. If no activity can handle
                // the link, startActivity throws.
                final String developerUrl = "https://play.google.com/store/apps/developer?id=sample+publisher";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(developerUrl));
                startActivity(i);
            }
        });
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
     * Online: SelectCelebrity with nplayers 2 and "LUDOCOMPTWO". Offline:
     * LudoVsCompTwoplayerActivity.
     */
    class VsCompTwoPlayerClickListener implements View.OnClickListener {
        final LudoMainSubCompActivity activity;

        VsCompTwoPlayerClickListener(LudoMainSubCompActivity activity) {
            this.activity = activity;
        }

        public void onClick(View view) {
            // getBaseContext() resolves to the enclosing activity. The check runs on each click,
            // and the flag is set before the next screen starts.
            if (IsNetworkConnection.checkNetworkConnection(getBaseContext())) {
                Constants.netconnect = true;
                Intent intent = new Intent(activity, SelectCelebrity.class);
                intent.putExtra("nplayers", 2);
                intent.putExtra("from", "LUDOCOMPTWO");
                activity.startActivity(intent);

            } else {
                Constants.netconnect = false;
                activity.startActivity(new Intent(activity, LudoVsCompTwoplayerActivity.class));
            }
        }
    }

    /**
     * Online: nplayers 4 and "LUDOCOMPFOUR". Offline: LudoVsCompActivity.
     */
    class VsCompMultiplayerClickListener implements View.OnClickListener {
        final LudoMainSubCompActivity activity;

        VsCompMultiplayerClickListener(LudoMainSubCompActivity activity) {
            this.activity = activity;
        }

        public void onClick(View view) {
            if (IsNetworkConnection.checkNetworkConnection(getBaseContext())) {
                Constants.netconnect = true;

                Intent intent = new Intent(activity, SelectCelebrity.class);
                intent.putExtra("nplayers", 4);
                intent.putExtra("from", "LUDOCOMPFOUR");
                activity.startActivity(intent);

            } else {

                Constants.netconnect = false;
                activity.startActivity(new Intent(activity, LudoVsCompActivity.class));
            }
        }
    }

}
