/*
 * Drives the four-seat multiplayer screen. On creation it loads a banner ad, opens the "ludo_pref"
 * preferences and copies the shared player list from Constants.celebplayer into a local list. It
 * then fills each seat's portrait, three smaller portraits of the other players and a name label,
 * or uses placeholder portraits when no list is available. The back key is intercepted and routed
 * through requestExit to a custom confirmation dialog. Confirming clears the saved "players"
 * preference and the shared list, shows a progress dialog and loads an interstitial ad, and the
 * activity finishes only after that ad closes or fails to load.
 */
package game.ludo.ludogame.vipludo;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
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

public class LudoMultiplayerActivity extends AppCompatActivity {


    /**
     * Static flag set true in onCreate and false just before finish on the exit path; as a boxed
     * Boolean it stays null until the first onCreate runs.
     */
    protected static Boolean isActive;
    /**
     * Single entry point for the exit flow, called from onKeyDown for the back key; it only
     * delegates to showExitDialog.
     */
    protected void requestExit() {
        LudoMultiplayerActivity.this.showExitDialog();
    }

    /**
     * Builds a fresh dialog, interstitial ad and progress dialog on every call, so repeated back
     * presses replace the previous interstitialAd and the shared static progressDialog.
     */
    private void showExitDialog() {



        final  Dialog dialog=new Dialog(LudoMultiplayerActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alertdialog_layout);
        // The transparent window background lets alertdialog_layout draw its own edges instead of
        // the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        // The ad unit id comes from the interad string resource; the ad is only requested once
        // Exit is pressed, not here.
        interstitialAd = new InterstitialAd(LudoMultiplayerActivity.this);

        interstitialAd.setAdUnitId(getResources().getString(R.string.interad));

        progressDialog = new CustomProgressDialog();

        txtExitMessage= dialog.findViewById(R.id.txtname);
        btnRate= dialog.findViewById(R.id.btnrate);
        btnCancel= dialog.findViewById(R.id.btncancel);
        btnExit= dialog.findViewById(R.id.btnexit);

         txtExitMessage.setText("Do you want to exit game?????");

         // The rate button is hidden, so its click listener below cannot fire while it stays GONE.
         btnRate.setVisibility(View.GONE);


         btnRate.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v)
             {
                 // Opens the store listing for this app's own package id through whichever
                 // activity handles ACTION_VIEW.
                 startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                 dialog.dismiss();
             }
         });



        btnExit.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View v)
            {
                // Drops the saved player set from ludo_pref; prefs is assigned in onCreate, which
                // always runs before this dialog can appear.
                prefs.edit().remove("players").apply();
                // Clearing the shared static list means a later LudoMultiplayerActivity copies
                // nothing and falls back to placeholder portraits.
                if(Constants.celebplayer.size()>0)
                {

                    Constants.celebplayer.clear();

                }

                // The progress dialog covers the wait for the ad; it is dismissed from onAdOpened
                // or onAdFailedToLoad.
                progressDialog.show(getSupportFragmentManager(), "");

                AdRequest request = new AdRequest.Builder().build();

                // Each Exit press loads a new request into the interstitialAd created by the
                // current showExitDialog call.
                interstitialAd.loadAd(request);

                // The activity finishes once the interstitial is closed or fails to load
                interstitialAd.setAdListener(new AdListener() {

                    @Override
                    public void onAdOpened() {
                        super.onAdOpened();
                        progressDialog.dismiss();

                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        // isLoaded is checked again before show, so show is only called on an ad
                        // that reports itself ready.
                        if (interstitialAd.isLoaded()) {
                            interstitialAd.show();
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // The error code is handed to the superclass but not inspected; any
                        // failure ends the activity the same way a closed ad does.
                        super.onAdFailedToLoad(errorCode);
                        progressDialog.dismiss();
                        isActive= false;
                        dialog.dismiss();
                        finish();
                    }


                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        isActive= false;
                        dialog.dismiss();
                        finish();

                    }
                });
            }
        });


        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only dismisses the dialog; the interstitial and progress dialog built for
                // it are left unused.
                dialog.dismiss();

            }
        });
        dialog.show();

    }




    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Ads are initialised with the application context before the banner request below is
        // made.
        AdsInitializer.initialize(getApplicationContext());
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ludo_activity_multiplayer);
        // Binding must follow setContentView so every @BindView id can be found in the inflated
        // layout.
        ButterKnife.bind(this);
        isActive=true;
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        prefs= getSharedPreferences("ludo_pref",Context.MODE_PRIVATE);
        prefHelper=new SharedPrefHelper(LudoMultiplayerActivity.this);



        // Copies the static list into this activity's own list, so clearing Constants.celebplayer
        // on exit does not empty players.
        players.addAll(Constants.celebplayer);

        // players starts empty, so after addAll both sizes match and the test reduces to the
        // shared list being non-empty. The branch reads entries 0 to 3, so it needs at least four
        // players.
        if(players.size()>0 && Constants.celebplayer.size()>0)
        {

            // Seat 1 is unrotated: imgplayer1 shows entry 0 and imgplayer12, 13, 14 show entries
            // 1, 2, 3, each path appended to a fixed image base address. The null test checks only
            // entry 0's path, though the block also loads entries 1 to 3.
            if(players.get(0).getProfilePath()!=null)
            {
                Picasso.with(getBaseContext()).load("http://image.tmdb.org/t/p/w185/"+players.get(0).getProfilePath()).into(imgplayer1);
                Picasso.with(getBaseContext()).load("http://image.tmdb.org/t/p/w185/"+players.get(1).getProfilePath()).into(imgplayer12);
                Picasso.with(getBaseContext()).load("http://image.tmdb.org/t/p/w185/"+players.get(2).getProfilePath()).into(imgplayer13);
                Picasso.with(getBaseContext()).load("http://image.tmdb.org/t/p/w185/"+players.get(3).getProfilePath()).into(imgplayer14);
            }
            // Each seat's name label shows its own entry: txtnameplayer1 entry 0 to txtnameplayer4
            // entry 3.
            txtnameplayer1.setText(players.get(0).getName());

            if(players.get(1).getProfilePath()!=null)
            {
                // Seat 2 turns every image 90 degrees; imgplayer2 gets entry 1 and imgplayer21,
                // 23, 24 get entries 0, 2, 3.
                Picasso.with(getBaseContext()).load("http://image.tmdb.org/t/p/w185/"+players.get(1).getProfilePath()).rotate(90f).into(imgplayer2);
                Picasso.with(getBaseContext()).load("http://image.tmdb.org/t/p/w185/"+players.get(0).getProfilePath()).rotate(90f).into(imgplayer21);
                Picasso.with(getBaseContext()).load("http://image.tmdb.org/t/p/w185/"+players.get(2).getProfilePath()).rotate(90f).into(imgplayer23);
                Picasso.with(getBaseContext()).load("http://image.tmdb.org/t/p/w185/"+players.get(3).getProfilePath()).rotate(90f).into(imgplayer24);
            }
            txtnameplayer2.setText(players.get(1).getName());

            if(players.get(2).getProfilePath()!=null)
            {
                // Seat 3 uses 180 degrees, with imgplayer3 for entry 2 and imgplayer31, 32, 34 for
                // entries 0, 1, 3.
                Picasso.with(getBaseContext()).load("http://image.tmdb.org/t/p/w185/"+players.get(2).getProfilePath()).rotate(180f).into(imgplayer3);
                Picasso.with(getBaseContext()).load("http://image.tmdb.org/t/p/w185/"+players.get(0).getProfilePath()).rotate(180f).into(imgplayer31);
                Picasso.with(getBaseContext()).load("http://image.tmdb.org/t/p/w185/"+players.get(1).getProfilePath()).rotate(180f).into(imgplayer32);
                Picasso.with(getBaseContext()).load("http://image.tmdb.org/t/p/w185/"+players.get(3).getProfilePath()).rotate(180f).into(imgplayer34);
            }


            if(players.get(3).getProfilePath()!=null)
            {
                // Seat 4 uses 270 degrees, completing four rotations a quarter turn apart;
                // imgplayer4 gets entry 3 and imgplayer41, 42, 43 get entries 0, 1, 2.
                Picasso.with(getBaseContext()).load("http://image.tmdb.org/t/p/w185/"+players.get(3).getProfilePath()).rotate(270f).into(imgplayer4);

                Picasso.with(getBaseContext()).load("http://image.tmdb.org/t/p/w185/"+players.get(0).getProfilePath()).rotate(270f).into(imgplayer41);
                Picasso.with(getBaseContext()).load("http://image.tmdb.org/t/p/w185/"+players.get(1).getProfilePath()).rotate(270f).into(imgplayer42);
                Picasso.with(getBaseContext()).load("http://image.tmdb.org/t/p/w185/"+players.get(2).getProfilePath()).rotate(270f).into(imgplayer43);
            }
            // Names 3 and 4 are set even when those entries have null profile paths; only image
            // loading is gated per seat.
            txtnameplayer3.setText(players.get(2).getName());
            txtnameplayer4.setText(players.get(3).getName());
        }

        else
        {
            // Without players, all sixteen portrait views get the bundled user drawable at the
            // same per-seat angles as above, and the name labels keep whatever text the layout
            // gives them.
            Picasso.with(getBaseContext()).load(R.drawable.user).into(imgplayer1);
            Picasso.with(getBaseContext()).load(R.drawable.user).into(imgplayer12);
            Picasso.with(getBaseContext()).load(R.drawable.user).into(imgplayer13);
            Picasso.with(getBaseContext()).load(R.drawable.user).into(imgplayer14);


            Picasso.with(getBaseContext()).load(R.drawable.user).rotate(90f).into(imgplayer2);
            Picasso.with(getBaseContext()).load(R.drawable.user).rotate(90f).into(imgplayer21);
            Picasso.with(getBaseContext()).load(R.drawable.user).rotate(90f).into(imgplayer23);
            Picasso.with(getBaseContext()).load(R.drawable.user).rotate(90f).into(imgplayer24);


            Picasso.with(getBaseContext()).load(R.drawable.user).rotate(180f).into(imgplayer3);
            Picasso.with(getBaseContext()).load(R.drawable.user).rotate(180f).into(imgplayer31);
            Picasso.with(getBaseContext()).load(R.drawable.user).rotate(180f).into(imgplayer32);
            Picasso.with(getBaseContext()).load(R.drawable.user).rotate(180f).into(imgplayer34);

            Picasso.with(getBaseContext()).load(R.drawable.user).rotate(270f).into(imgplayer4);

            Picasso.with(getBaseContext()).load(R.drawable.user).rotate(270f).into(imgplayer41);
            Picasso.with(getBaseContext()).load(R.drawable.user).rotate(270f).into(imgplayer42);
            Picasso.with(getBaseContext()).load(R.drawable.user).rotate(270f).into(imgplayer43);


        }



    }







    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                requestExit();
                return true;

            default:
                return super.onKeyDown(keyCode, event);
        }

    }




    /**
     * Exit dialog buttons, looked up afresh from each new dialog in showExitDialog rather than
     * bound by ButterKnife.
     */
    Button btnRate, btnCancel, btnExit;

    /**
     * Static and public, so it is shared across instances; each showExitDialog call overwrites it.
     */
    public static CustomProgressDialog progressDialog;

    /**
     * Holds the interstitial of the most recent exit dialog; the ad listener reads it to call
     * isLoaded and show.
     */
    private InterstitialAd interstitialAd;



    @BindView(R.id.LudoMultiplayerView)
    LudoMultiplayerView LudoMultiplayerView;

    SharedPrefHelper prefHelper;


    /**
     * The ludo_pref preferences, opened in onCreate and used by the exit button to remove the
     * players key.
     */
    SharedPreferences prefs;


    /**
     * Message label of the current exit dialog, set to the exit question each time the dialog is
     * built.
     */
    TextView txtExitMessage;


    /**
     * Bound fields stay non-private because the binding class in this package assigns them
     * directly.
     */
    @BindView(R.id.imgplayer2)
    CircularImageView imgplayer2;
    @BindView(R.id.txtnameplayer2)
    TextView txtnameplayer2;
    @BindView(R.id.lay_player2)
    LinearLayout layPlayer2;
    @BindView(R.id.txtnameplayer3)
    TextView txtnameplayer3;
    @BindView(R.id.imgplayer3)
    CircularImageView imgplayer3;
    @BindView(R.id.lay_player3)
    LinearLayout layPlayer3;
    @BindView(R.id.imgplayer1)
    CircularImageView imgplayer1;
    @BindView(R.id.txtnameplayer1)
    TextView txtnameplayer1;
    @BindView(R.id.lay_player1)
    LinearLayout layPlayer1;
    @BindView(R.id.txtnameplayer4)
    TextView txtnameplayer4;
    @BindView(R.id.imgplayer4)
    CircularImageView imgplayer4;
    @BindView(R.id.lay_player4)
    LinearLayout layPlayer4;
    @BindView(R.id.adView)
    AdView adView;



    /**
     * Per-instance copy of Constants.celebplayer taken in onCreate; entries 0 to 3 map to seats 1
     * to 4.
     */
    ArrayList<Result> players = new ArrayList<>();


    /**
     * A view named imgplayerXY sits in seat X's area and shows the player of seat Y, bound from an
     * id such as imgplayer3_4.
     */
    @BindView(R.id.imgplayer3_4)
    CircularImageView imgplayer34;
    @BindView(R.id.imgplayer3_2)
    CircularImageView imgplayer32;
    @BindView(R.id.imgplayer3_1)
    CircularImageView imgplayer31;
    @BindView(R.id.imgplayer2_1)
    CircularImageView imgplayer21;
    @BindView(R.id.imgplayer2_3)
    CircularImageView imgplayer23;
    @BindView(R.id.imgplayer2_4)
    CircularImageView imgplayer24;
    @BindView(R.id.imgplayer4_1)
    CircularImageView imgplayer41;
    @BindView(R.id.imgplayer4_2)
    CircularImageView imgplayer42;
    @BindView(R.id.imgplayer4_3)
    CircularImageView imgplayer43;
    @BindView(R.id.imgplayer1_2)
    CircularImageView imgplayer12;
    @BindView(R.id.imgplayer1_3)
    CircularImageView imgplayer13;
    @BindView(R.id.imgplayer1_4)
    CircularImageView imgplayer14;
}
