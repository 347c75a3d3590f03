/*
 * Runs the three-player board screen. onCreate inflates the layout, binds views through
 * ButterKnife and requests a banner ad. It then fills each player's corner with names and pictures
 * from the shared Constants.celebplayer list, or with a default drawable when that list is empty.
 * The back key opens an exit dialog. Confirming exit clears the saved "players" preference and the
 * shared list, then loads an interstitial ad whose close or load failure finishes the activity.
 * The static activityActive flag is set true in onCreate and set false just before either finish
 * call.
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

public class LudoThreeplayerActivity extends AppCompatActivity {
/**
 * Static, so it is shared by every instance of this class. onCreate sets it true and the two ad
 * callbacks that end the screen set it false.
 */
protected static Boolean activityActive;
    TextView exitMessageView;
    @BindView(R.id.txtnameplayer1)
    TextView txtnameplayer1;
    @BindView(R.id.lay_player1)
    LinearLayout layPlayer1;
    @BindView(R.id.txtnameplayer2)
    TextView txtnameplayer2;
    @BindView(R.id.lay_player2)
    LinearLayout layPlayer2;
    @BindView(R.id.txtnameplayer3)
    TextView txtnameplayer3;
    @BindView(R.id.lay_player3)
    LinearLayout layPlayer3;
    Button btnRate, btnCancel, btnExit;
    /**
     * Public and static, and replaced with a new instance on every showExitDialog call, so it
     * always refers to the progress dialog of the latest exit prompt.
     */
    public static CustomProgressDialog progressDialog;
    SharedPreferences gamePrefs;
    SharedPrefHelper prefHelper;
    @BindView(R.id.LudoThreeplayerView)
    LudoThreeplayerView LudoThreeplayerView;
    @BindView(R.id.imgplayer1)
    CircularImageView imgplayer1;
    @BindView(R.id.imgplayer2)
    CircularImageView imgplayer2;
    @BindView(R.id.imgplayer3)
    CircularImageView imgplayer3;
    @BindView(R.id.adView)
    AdView adView;
    @BindView(R.id.imgplayer3_2)
    CircularImageView imgplayer32;
    @BindView(R.id.imgplayer3_1)
    CircularImageView imgplayer31;
    @BindView(R.id.imgplayer2_1)
    CircularImageView imgplayer21;
    @BindView(R.id.imgplayer2_3)
    CircularImageView imgplayer23;
    @BindView(R.id.imgplayer1_2)
    CircularImageView imgplayer12;
    @BindView(R.id.imgplayer1_3)
    CircularImageView imgplayer13;
    /**
     * A per-activity copy of Constants.celebplayer taken in onCreate. Entries 0, 1 and 2 feed the
     * first, second and third player's corner.
     */
    ArrayList<Result> players = new ArrayList<>();

    /**
     * Hook called by onKeyDown for the back key. A subclass can override it to change what back
     * does without touching the key handling.
     */
    protected void onExitRequested() {
        showExitDialog();
    }

    protected static Integer playerCount = 2;
    private InterstitialAd interstitialAd;

    /**
     * Builds a new Dialog and a new InterstitialAd on every call, so each back press gets its own
     * prompt and ad object. The ad unit id is read from the interad string resource.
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
                // The rate button is hidden, so only cancel and exit can be reached; its listener
                // stays attached but cannot be clicked while the button is gone.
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
                        // Clears both the stored "players" entry and the in-memory shared list, so
                        // neither selection is still present after this screen is left.
                        gamePrefs.edit().remove("players").apply();
                        if(Constants.celebplayer.size()>0)
                        {
                            Constants.celebplayer.clear();
                        }
                        // The progress dialog covers the wait for the interstitial. onAdOpened
                        // dismisses it when the ad appears, and onAdFailedToLoad dismisses it when
                        // no ad arrives.
                        progressDialog.show(getSupportFragmentManager(), "");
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

                                // Shows the ad only if the SDK reports it loaded, which guards the
                                // show call inside the load callback.
                                if (interstitialAd.isLoaded()) {
                                    interstitialAd.show();
                                }
                            }

                            @Override
                            public void onAdFailedToLoad(int i) {
                                super.onAdFailedToLoad(i);
                                progressDialog.dismiss();
                                LudoThreeplayerActivity.this.activityActive = false;
                                dialog.dismiss();
                                finish();
                            }

                            @Override
                            public void onAdClosed() {
                                super.onAdClosed();
                                LudoThreeplayerActivity.this.activityActive = false;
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
        // Ads are initialised before the layout is set and before the banner request below is
        // issued.
        AdsInitializer.initialize(getApplicationContext());
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ludo_activity_three_player);
        // Binding must follow setContentView, because ButterKnife looks up the annotated views in
        // the layout inflated there.
        ButterKnife.bind(this);
        activityActive = true;
        // Looks up the same banner view that is bound to the adView field, and loads one request
        // into it.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        gamePrefs = getSharedPreferences("ludo_pref", MODE_PRIVATE);
        prefHelper = new SharedPrefHelper(this);

        // Both size checks read the same contents right after addAll, so the first branch runs
        // exactly when the shared list is non-empty.
        players.addAll(Constants.celebplayer);
        if(players.size()>0 && Constants.celebplayer.size()>0)
        {

            // This branch reads entries 0, 1 and 2, so it relies on the list holding at least
            // three players. Each null check covers only the three images started for that
            // player's corner; the names are set regardless.
            if(players.get(0).getProfilePath()!=null){
                Picasso.with(getBaseContext()).load( "http://image.tmdb.org/t/p/w185/"+players.get(0).getProfilePath()).into(imgplayer1);
                Picasso.with(getBaseContext()).load( "http://image.tmdb.org/t/p/w185/"+players.get(1).getProfilePath()).into(imgplayer12);
                Picasso.with(getBaseContext()).load( "http://image.tmdb.org/t/p/w185/"+players.get(2).getProfilePath()).into(imgplayer13);
            }
            txtnameplayer1.setText(players.get(0).getName());
            if(players.get(1).getProfilePath()!=null){
                // Each corner shows its own player in the main view and the other two in the small
                // views, all turned to face that side. For example, player 2's corner puts entry 1
                // in imgplayer2, entry 0 in imgplayer21 and entry 2 in imgplayer23, each rotated
                // 90 degrees; player 3's corner uses 180.
                Picasso.with(getBaseContext()).load( "http://image.tmdb.org/t/p/w185/"+players.get(1).getProfilePath()).rotate(90).into(imgplayer2);
                Picasso.with(getBaseContext()).load( "http://image.tmdb.org/t/p/w185/"+players.get(0).getProfilePath()).rotate(90).into(imgplayer21);
                Picasso.with(getBaseContext()).load( "http://image.tmdb.org/t/p/w185/"+players.get(2).getProfilePath()).rotate(90).into(imgplayer23);
            }
            if(players.get(2).getProfilePath()!=null){
                Picasso.with(getBaseContext()).load( "http://image.tmdb.org/t/p/w185/"+players.get(2).getProfilePath()).rotate(180).into(imgplayer3);
                Picasso.with(getBaseContext()).load( "http://image.tmdb.org/t/p/w185/"+players.get(0).getProfilePath()).rotate(180).into(imgplayer31);
                Picasso.with(getBaseContext()).load( "http://image.tmdb.org/t/p/w185/"+players.get(1).getProfilePath()).rotate(180).into(imgplayer32);
            }
            txtnameplayer2.setText(players.get(1).getName());
            txtnameplayer3.setText(players.get(2).getName());

        }

    else{

            // With no players chosen, every view gets the default user drawable with the same 0,
            // 90 and 180 degree rotations, so the corners keep their orientation.
            Picasso.with(getBaseContext()).load( R.drawable.user).into(imgplayer1);
            Picasso.with(getBaseContext()).load( R.drawable.user).into(imgplayer12);
            Picasso.with(getBaseContext()).load( R.drawable.user).into(imgplayer13);
            Picasso.with(getBaseContext()).load( R.drawable.user).rotate(90).into(imgplayer2);
            Picasso.with(getBaseContext()).load( R.drawable.user).rotate(90).into(imgplayer21);
            Picasso.with(getBaseContext()).load( R.drawable.user).rotate(90).into(imgplayer23);
            Picasso.with(getBaseContext()).load( R.drawable.user).rotate(180).into(imgplayer3);
            Picasso.with(getBaseContext()).load( R.drawable.user).rotate(180).into(imgplayer31);
            Picasso.with(getBaseContext()).load( R.drawable.user).rotate(180).into(imgplayer32);

        }

    }
    /**
     * Returning true consumes the back key so the activity is not closed directly and the user
     * must confirm exit; every other key goes to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onExitRequested();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
