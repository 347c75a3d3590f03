/*
 * Runs the two-player board screen, and works like the three-player activity with two corners
 * instead of three. onCreate binds the views, requests a banner ad and fills both corners from
 * Constants.celebplayer, or with a default drawable when that list is empty. The back key opens an
 * exit dialog. Exit removes the saved "players" entry, clears the shared list and finishes after
 * an interstitial ad is closed or fails to load.
 */
package game.ludo.ludogame.vipludo;

import android.app.Dialog;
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

public class LudoTwoplayerActivity extends AppCompatActivity {
    @BindView(R.id.imgplayer1)
    CircularImageView imgplayer1;
    @BindView(R.id.txtnameplayer1)
    TextView txtnameplayer1;
    @BindView(R.id.lay_player1)
    LinearLayout layPlayer1;
    @BindView(R.id.imgplayer2)
    CircularImageView imgplayer2;
    @BindView(R.id.txtnameplayer2)
    TextView txtnameplayer2;
    @BindView(R.id.lay_player2)
    LinearLayout layPlayer2;
    @BindView(R.id.LudoTwoplayerView)
    LudoTwoplayerView LudoTwoplayerView;
    @BindView(R.id.adView)
    AdView adView;
    @BindView(R.id.imgplayer2_1)
    CircularImageView imgplayer21;
    @BindView(R.id.imgplayer1_2)
    CircularImageView imgplayer12;
    TextView exitMessageView;
    Button btnRate, btnCancel, btnExit;
    SharedPreferences gamePrefs;
    SharedPrefHelper prefHelper;
    protected static Integer playerCount = 2;
    /**
     * Static flag shared by all instances, set true in onCreate and false by the two ad callbacks
     * that finish the activity.
     */
    protected static Boolean activityActive;
    /**
     * Replaced by each showExitDialog call, so after several prompts it refers only to the newest
     * progress dialog.
     */
    public static CustomProgressDialog progressDialog;
    private InterstitialAd interstitialAd;
    /**
     * Copy of the shared player list: entry 0 fills the first corner and entry 1 the second.
     */
    ArrayList<Result> players = new ArrayList<>();
    protected void onExitRequested() {
        showExitDialog();
    }

    /**
     * Every call creates a new dialog and a new interstitial. The ad is loaded only after the exit
     * button is pressed, not when the dialog opens.
     */
    private void showExitDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alertdialog_layout);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.interad));
        progressDialog = new CustomProgressDialog();

                exitMessageView = dialog.findViewById(R.id.txtname);
                btnRate = dialog.findViewById(R.id.btnrate);
                btnCancel = dialog.findViewById(R.id.btncancel);
                btnExit = dialog.findViewById(R.id.btnexit);
                exitMessageView.setText("Do you want to exit game?????");
                // Only cancel and exit are visible; the rate listener is unreachable while the
                // button is gone.
                btnRate.setVisibility(View.GONE);
                btnRate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                        dialog.dismiss();
                    }
                });
                btnExit.setOnClickListener(new View.OnClickListener() {
                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                    @Override
                    public void onClick(View v) {
                        // Removes the stored selection and empties the shared list before the ad
                        // starts, so the next screen starts with no chosen players.
                        gamePrefs.edit().remove("players").apply();
                        if(Constants.celebplayer.size()>0)
                        {
                            Constants.celebplayer.clear();
                        }
                        progressDialog.show(getSupportFragmentManager(), "");
                        interstitialAd.loadAd(new AdRequest.Builder().build());
                        // The listener decides how exit ends. A loaded ad is shown, and opening it
                        // hides the progress dialog. A failed load or a closed ad clears the flag,
                        // dismisses the prompt and finishes the activity.
                        interstitialAd.setAdListener(new AdListener() {

                            @Override
                            public void onAdOpened() {
                                super.onAdOpened();
                                progressDialog.dismiss();

                            }

                            @Override
                            public void onAdLoaded() {
                                super.onAdLoaded();

                                if (interstitialAd.isLoaded()) {
                                    interstitialAd.show();
                                }
                            }

                            @Override
                            public void onAdFailedToLoad(int i) {
                                super.onAdFailedToLoad(i);
                                progressDialog.dismiss();
                                LudoTwoplayerActivity.this.activityActive = false;
                                dialog.dismiss();
                                finish();
                            }

                            @Override
                            public void onAdClosed() {
                                super.onAdClosed();
                                LudoTwoplayerActivity.this.activityActive = false;
                                dialog.dismiss();
                                finish();
                            }
                        });

                    }
                });
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });


        dialog.show();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdsInitializer.initialize(getApplicationContext());
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ludo_activity_two_player);
        // Must follow setContentView so the annotated ids exist in the inflated layout when
        // ButterKnife resolves them.
        ButterKnife.bind(this);
        activityActive = true;
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        gamePrefs = getSharedPreferences("ludo_pref", MODE_PRIVATE);
        prefHelper = new SharedPrefHelper(this);

        players.addAll(Constants.celebplayer);
        // This branch reads entries 0 and 1, so it relies on at least two players being present.
        // Names are set even when the profile path is null.
        if(players.size()>0 && Constants.celebplayer.size()>0)
        {

            if(players.get(0).getProfilePath()!=null){
                Picasso.with(getBaseContext()).load( "http://image.tmdb.org/t/p/w185/"+players.get(0).getProfilePath()).into(imgplayer1);
                Picasso.with(getBaseContext()).load( "http://image.tmdb.org/t/p/w185/"+players.get(1).getProfilePath()).into(imgplayer12);
            }
            txtnameplayer1.setText(players.get(0).getName());
            if(players.get(1).getProfilePath()!=null){
                // The second player sits on the opposite side of the board, so its main and small
                // pictures are turned 180 degrees. imgplayer2 gets entry 1 and imgplayer21 gets
                // entry 0.
                Picasso.with(getBaseContext()).load( "http://image.tmdb.org/t/p/w185/"+players.get(1).getProfilePath()).rotate(180).into(imgplayer2);
                Picasso.with(getBaseContext()).load( "http://image.tmdb.org/t/p/w185/"+players.get(0).getProfilePath()).rotate(180).into(imgplayer21);
            }
            txtnameplayer2.setText(players.get(1).getName());
        }

        else{
            // Without chosen players, all four views show the default user drawable, and the
            // second corner keeps its 180 degree rotation.
            Picasso.with(getBaseContext()).load( R.drawable.user).into(imgplayer1);
            Picasso.with(getBaseContext()).load( R.drawable.user).into(imgplayer12);
            Picasso.with(getBaseContext()).load( R.drawable.user).rotate(180).into(imgplayer2);
            Picasso.with(getBaseContext()).load( R.drawable.user).rotate(180).into(imgplayer21);
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes back so the confirmation dialog replaces the default close; other keys fall
        // through.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onExitRequested();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
