/*
 * Runs the two-player game against the computer, showing a board view, a banner ad and each
 * player's photo and name taken from Constants.celebplayer. The back key opens a custom exit
 * dialog. Its Exit button clears the saved "players" entry and the shared celebplayer list, shows
 * progressDialog and loads an interstitial ad. The activity then goes back to
 * LudoMainSubCompActivity when that ad closes or fails to load. onCreate must run before the
 * dialog's Exit handler, because it creates the prefs, interstitialAd and progressDialog objects
 * that the handler uses.
 */
package game.ludo.ludogame.vipludo;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.squareup.picasso.Picasso;

import game.ludo.ludogame.vipludo.helper.Constants;
import game.ludo.ludogame.vipludo.helper.CustomProgressDialog;
import game.ludo.ludogame.vipludo.pojo.Result;

import java.util.ArrayList;

public class LudoVsCompTwoplayerActivity extends AppCompatActivity {

    /**
     * Static, so a new onCreate replaces it for every user. It is shown while the exit
     * interstitial loads and is dismissed when the ad opens or fails to load.
     */
    public static CustomProgressDialog progressDialog;
    protected static Integer playerCount = 2;
    protected static Boolean activityActive;
    /**
     * Player 2's side holds two images. imgplayer2 shows player 2's photo and imgplayer21 shows
     * player 1's photo, and both are turned 180 degrees in onCreate.
     */
    @BindView(R.id.imgplayer2_1)
    CircularImageView imgplayer21;
    @BindView(R.id.txtnameplayer2)
    TextView txtnameplayer2;
    @BindView(R.id.imgplayer2)
    CircularImageView imgplayer2;
    @BindView(R.id.lay_player2)
    LinearLayout layPlayer2;
    @BindView(R.id.LudoVsCompTwoPlayerView)
    LudoVsCompTwoPlayerView LudoVsCompTwoPlayerView;
    /**
     * Player 1's side mirrors that. imgplayer1 shows player 1's photo and imgplayer12 shows player
     * 2's photo, neither of them rotated.
     */
    @BindView(R.id.imgplayer1_2)
    CircularImageView imgplayer12;
    @BindView(R.id.imgplayer1)
    CircularImageView imgplayer1;

    @BindView(R.id.txtnameplayer1)
    TextView txtnameplayer1;
    @BindView(R.id.lay_player1)
    LinearLayout layPlayer1;
    @BindView(R.id.adView)
    AdView adView;

    /**
     * onCreate copies the entries of Constants.celebplayer into this list. Clearing the shared
     * list on exit therefore does not empty this one.
     */
    ArrayList<Result> playerList = new ArrayList<>();
    SharedPreferences prefs;
    SharedPrefHelper prefHelper;
    Button rateButton, cancelButton, exitButton;
    TextView dialogText;
    private InterstitialAd interstitialAd;

    /**
     * Package and subclass entry point to the same exit dialog that the back key opens.
     */
    protected void promptExit() {
        showExitDialog();
    }

    /**
     * Builds a new dialog on every call and points the button and text fields at that dialog's
     * views. After a second call, the fields refer to the newest dialog.
     */
    private void showExitDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alertdialog_layout);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialogText = dialog.findViewById(R.id.txtname);
        rateButton = dialog.findViewById(R.id.btnrate);
        cancelButton = dialog.findViewById(R.id.btncancel);
        exitButton = dialog.findViewById(R.id.btnexit);
        dialogText.setText("Do you want to exit game?????");

        // The rate button is hidden, so its store-page listener runs only if some code makes the
        // button visible.
        rateButton.setVisibility(View.GONE);
        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                startActivity(browserIntent);
                dialog.dismiss();
            }
        });
        exitButton.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View view) {
                // Removes the stored player selection from "ludo_pref" so that a later game does
                // not reuse it.
                if (prefs.contains("players")) {
                    prefs.edit().remove("players").apply();
                }
                if (Constants.celebplayer.size() > 0) {
                    Constants.celebplayer.clear();
                }
                // The spinner covers the wait for the interstitial. Each listener path below
                // dismisses it, or the ad covers it.
                progressDialog.show(getSupportFragmentManager(), "");

                // A fresh interstitial request is made on each tap of Exit.
                interstitialAd.loadAd(new AdRequest.Builder().build());
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdOpened() {
                        super.onAdOpened();
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        // Shows the ad only if the SDK reports it as loaded.
                        if (interstitialAd.isLoaded()) {
                            interstitialAd.show();
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        super.onAdFailedToLoad(i);
                        // If no ad can be loaded, the activity leaves at once, so the user is not
                        // left on the spinner.
                        progressDialog.dismiss();
                        Log.e("tag", "activity exit dialog");
                        Intent intent = new Intent(LudoVsCompTwoplayerActivity.this, LudoMainSubCompActivity.class);
                        // CLEAR_TOP removes any activities above an existing
                        // LudoMainSubCompActivity in the task. finish() then closes this game
                        // screen.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        dialog.dismiss();
                        finish();
                    }

                    @Override
                    public void onAdClosed() {
                        // Leaving happens only after the user closes the ad, so the ad is never
                        // cut short by navigation.
                        super.onAdClosed();
                        Log.e("tag", "activity exit dialog");
                        Intent intent = new Intent(LudoVsCompTwoplayerActivity.this, LudoMainSubCompActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        dialog.dismiss();
                        finish();
                    }
                });
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The ads SDK is initialized before either the banner or the interstitial is used.
        AdsInitializer.initialize(getApplicationContext());
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.ludo_activity_two_player_vs_comp);
        ButterKnife.bind(this);
        // Only created and given its unit id here. Loading waits until the user confirms exit.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.interad));
        progressDialog = new CustomProgressDialog();
        activityActive = true;
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // This is the same preferences file whose "players" key the Exit handler removes.
        prefs = getSharedPreferences("ludo_pref", Context.MODE_PRIVATE);
        prefHelper = new SharedPrefHelper(LudoVsCompTwoplayerActivity.this);


        playerList.addAll(Constants.celebplayer);
        // Photo URLs are a fixed remote base path followed by each player's profile path, and
        // Picasso loads them asynchronously into the views.
        if (playerList.size() > 0 && Constants.celebplayer.size() > 0) {
            // The player-1 side loads both photos only when player 1 has a profile path. Otherwise
            // those two views keep their layout defaults.
            if (playerList.get(0).getProfilePath() != null) {
                Picasso.with(getBaseContext())
                        .load("http://image.tmdb.org/t/p/w185/" + playerList.get(0).getProfilePath()).into(imgplayer1);

                Picasso.with(getBaseContext())
                        .load("http://image.tmdb.org/t/p/w185/" + playerList.get(1).getProfilePath()).into(imgplayer12);
            }
            txtnameplayer1.setText(playerList.get(0).getName());

            // The player-2 side works the same way, keyed on player 2's path, with every image
            // rotated 180 degrees.
            if (playerList.get(1).getProfilePath() != null) {
                Picasso.with(getBaseContext())
                        .load("http://image.tmdb.org/t/p/w185/" + playerList.get(1).getProfilePath()).rotate(180).into(imgplayer2);

                Picasso.with(getBaseContext())
                        .load("http://image.tmdb.org/t/p/w185/" + playerList.get(0).getProfilePath()).rotate(180).into(imgplayer21);
            }
            txtnameplayer2.setText(playerList.get(1).getName());

        } else {
            Picasso.with(getBaseContext())
                    .load(R.drawable.user).into(imgplayer1);

            Picasso.with(getBaseContext())
                    .load(R.drawable.user).into(imgplayer12);

            Picasso.with(getBaseContext())
                    .load(R.drawable.user).rotate(180).into(imgplayer2);

            Picasso.with(getBaseContext())
                    .load(R.drawable.user).rotate(180).into(imgplayer21);

        }
    }

    /**
     * super is not called, so the back key never closes the game directly. Only the dialog's Exit
     * path leaves.
     */
    @Override
    public void onBackPressed() {
        Log.e("TAG", "in back pressed");
        showExitDialog();
    }

    @Override
    protected void onPause() {
        Log.e("TAG", "in pause");
        super.onPause();
    }

    @Override
    protected void onResume() {
        Log.e("TAG", "in resume");
        super.onResume();
    }

    @Override
    protected void onRestart() {
        Log.e("TAG", "in restart");
        super.onRestart();
    }

    @Override
    protected void onStop() {
        Log.e("TAG", "in stop");
        super.onStop();
    }
}
