/*
 * Runs the play-against-computer screen. onCreate lays out the board and a banner ad, then fills
 * four seat panels with pictures and names from the shared Constants.celebplayer list, or with a
 * placeholder picture when that list is empty. Each seat panel shows its own player plus the other
 * three, all turned by that seat's angle of 0, 90, 180 or 270 degrees. The back key opens a custom
 * exit dialog. Confirming it clears the stored player list both in preferences and in
 * Constants.celebplayer, shows a progress dialog while an interstitial ad loads, and finishes the
 * activity once that ad is closed or fails to load.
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

/**
 * The annotated view fields are filled by ButterKnife.bind in onCreate, so they stay null until
 * that call; the dialog fields below are assigned instead each time showExitDialog runs.
 */
public class LudoVsCompActivity extends AppCompatActivity {


    @BindView(R.id.LudoVsCompView)
    LudoVsCompView LudoVsCompView;
    @BindView(R.id.adView)
    AdView adView;
    /**
     * Set from the exit dialog's layout every time showExitDialog runs, so these always point at
     * the views of the most recently built dialog.
     */
    TextView dialogText;

    Button rateButton;
    Button cancelButton;
    Button exitButton;
    /**
     * Opened in onCreate on the private "ludo_pref" file; the exit button reads and edits its
     * "players" key, so this must be set before the dialog can be confirmed.
     */
    SharedPreferences prefs;

    /**
     * Seat one's image group: imgplayer1 shows entry 0 of players, and the other three show
     * entries 1, 2 and 3, all unrotated; the next three groups follow the same pattern for their
     * own seats.
     */
    @BindView(R.id.imgplayer1)
    CircularImageView imgplayer1;@BindView(R.id.imgplayer1_2)
    CircularImageView imgplayer12;@BindView(R.id.imgplayer1_3)
    CircularImageView imgplayer13;@BindView(R.id.imgplayer1_4)
    CircularImageView imgplayer14;
    /**
     * Seat two's group, turned 90 degrees: imgplayer2 shows entry 1 and the rest show entries 0, 2
     * and 3.
     */
    @BindView(R.id.imgplayer2)
    CircularImageView imgplayer2;@BindView(R.id.imgplayer2_1)
    CircularImageView imgplayer21;@BindView(R.id.imgplayer2_3)
    CircularImageView imgplayer23;@BindView(R.id.imgplayer2_4)
    CircularImageView imgplayer24;
    /**
     * Seat three's group, turned 180 degrees: imgplayer3 shows entry 2 and the rest show entries
     * 0, 1 and 3.
     */
    @BindView(R.id.imgplayer3)
    CircularImageView imgplayer3;@BindView(R.id.imgplayer3_1)
    CircularImageView imgplayer31;@BindView(R.id.imgplayer3_2)
    CircularImageView imgplayer32;@BindView(R.id.imgplayer3_4)
    CircularImageView imgplayer34;
    /**
     * Seat four's group, turned 270 degrees: imgplayer4 shows entry 3 and the rest show entries 0,
     * 1 and 2.
     */
    @BindView(R.id.imgplayer4)
    CircularImageView imgplayer4;@BindView(R.id.imgplayer4_1)
    CircularImageView imgplayer41;@BindView(R.id.imgplayer4_2)
    CircularImageView imgplayer42;@BindView(R.id.imgplayer4_3)
    CircularImageView imgplayer43;

    @BindView(R.id.txtnameplayer1)
    TextView txtnameplayer1;
    @BindView(R.id.txtnameplayer2)
    TextView txtnameplayer2;
    @BindView(R.id.txtnameplayer3)
    TextView txtnameplayer3;
    @BindView(R.id.txtnameplayer4)
    TextView txtnameplayer4;

    /**
     * Filled once in onCreate by copying the elements of Constants.celebplayer, so clearing that
     * shared list on exit leaves this list's contents unchanged.
     */
    ArrayList<Result> players = new ArrayList<Result>();

    @BindView(R.id.lay_player1)
    LinearLayout layPlayer1;
    @BindView(R.id.lay_player2)
    LinearLayout layPlayer2;
    @BindView(R.id.lay_player3)
    LinearLayout layPlayer3;
    @BindView(R.id.lay_player4)
    LinearLayout layPlayer4;

    /**
     * Static, so one progress dialog reference is shared by all instances; showExitDialog replaces
     * it and the interstitial with new objects every time the dialog opens.
     */
    public static CustomProgressDialog progressDialog;private InterstitialAd interstitialAd;
    SharedPrefHelper sharedPrefHelper;

    /**
     * A Boolean object rather than a primitive, so it stays null until the first onCreate sets it
     * to true; being static, it is shared by all instances.
     */
    protected static Boolean isActivityCreated;

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Replaces the default back behaviour, so back never finishes the activity directly; in this
     * class finish is only reached through the exit button's ad callbacks.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    /**
     * Builds a new untitled dialog from alertdialog_layout with a transparent window background,
     * wires its three buttons and shows it. It also creates the interstitial ad and progress
     * dialog that the exit button uses, so each opening starts with a fresh ad object.
     */
    private void showExitDialog() {
        final Dialog dialog = new Dialog(LudoVsCompActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alertdialog_layout);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        interstitialAd = new InterstitialAd(LudoVsCompActivity.this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.interad));
        progressDialog = new CustomProgressDialog();

        // The buttons and text are looked up on the dialog rather than the activity, because they
        // belong to the dialog's own layout.
        dialogText = dialog.findViewById(R.id.txtname);
        rateButton = dialog.findViewById(R.id.btnrate);
        cancelButton = dialog.findViewById(R.id.btncancel);
        exitButton = dialog.findViewById(R.id.btnexit);


        dialogText.setText("Do you want to exit game?????");

        // Hidden here; the listener attached next opens the app's store page, built from the
        // package name, and then closes the dialog.
        rateButton.setVisibility(View.GONE);

        rateButton.setOnClickListener(new View.OnClickListener() {
                                          @Override
                                          public void onClick(View v) {

                                              startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));

                                              dialog.dismiss();

                                          }
                                      }
        );

        exitButton.setOnClickListener(new View.OnClickListener() {
                                          @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                                          @Override
                                          public void onClick(View v) {

                                              // The saved player list is removed only when the key
                                              // exists, then the shared in-memory list is cleared
                                              // as well, so neither the saved nor the shared list
                                              // carries these players over.
                                              if (prefs.contains("players")) {
                                                  SharedPreferences.Editor editor = prefs.edit();
                                                  editor.remove("players").apply();

                                              }

                                              if (Constants.celebplayer.size() > 0) {
                                                  Constants.celebplayer.clear();

                                              }


                                              // The progress dialog stays on screen from here
                                              // until the ad either opens or fails to load.
                                              progressDialog.show(getSupportFragmentManager(), "");

                                              AdRequest adRequest = new AdRequest.Builder().build();
                                              interstitialAd.loadAd(adRequest);

                                              // Exit completes in one of two ways: the ad loads,
                                              // is shown, and finish runs once it is closed; or
                                              // loading fails, both dialogs are dismissed and
                                              // finish runs at once.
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
                                                      dialog.dismiss();
                                                      finish();

                                                  }

                                                  @Override
                                                  public void onAdClosed() {
                                                      super.onAdClosed();
                                                      // The progress dialog was already dismissed in
                                                      // onAdOpened, so only the exit dialog still needs
                                                      // closing before the activity ends.
                                                      dialog.dismiss();
                                                      finish();


                                                  }
                                              });





                                          }
                                      }
        );

        // Cancel only closes the dialog; nothing has been cleared at this point, since clearing
        // happens solely in the exit handler.
        cancelButton.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.dismiss();
                                            }
                                        }
        );

        dialog.show();
    }

    /**
     * Order matters here: the ad library is initialised before any ad request, the no-title
     * feature is requested before setContentView as Android requires, and ButterKnife.bind runs
     * after the layout is set so the bound views exist.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdsInitializer.initialize(getApplicationContext());
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.ludo_activity_vs_comp);

        ButterKnife.bind(this);

        isActivityCreated = true;

        // Requests a banner for the adView declared in the layout.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        prefs = getSharedPreferences("ludo_pref", Context.MODE_PRIVATE);

        sharedPrefHelper = new SharedPrefHelper(LudoVsCompActivity.this);

        players.addAll(Constants.celebplayer);



        // Both checks pass only when the shared list had entries when it was copied and still has
        // them; the branch then reads entries 0 through 3 directly by index.
        if (players.size() > 0 && Constants.celebplayer.size() > 0) {


            // Only this seat's own profile path is checked for null; when it is present, all four
            // images of the group are loaded, for seat one entries 0, 1, 2 and 3 in that order.
            if (players.get(0).getProfilePath() != null) {

                // Each image URL is a fixed base path with the entry's profile path appended;
                // Picasso loads it in the background and puts the result into the given view.
                Picasso.with(getBaseContext())
                        .load("http://image.tmdb.org/t/p/w185/" + players.get(0).getProfilePath())
                        .into(imgplayer1);
                Picasso.with(getBaseContext())
                        .load("http://image.tmdb.org/t/p/w185/" + players.get(1).getProfilePath())
                        .into(imgplayer12);Picasso.with(getBaseContext())
                        .load("http://image.tmdb.org/t/p/w185/" + players.get(2).getProfilePath())
                        .into(imgplayer13);Picasso.with(getBaseContext())
                        .load("http://image.tmdb.org/t/p/w185/" + players.get(3).getProfilePath())
                        .into(imgplayer14);


            }
            // Each name label shows its own seat's entry: label 1 gets entry 0 up to label 4 with
            // entry 3.
            txtnameplayer1.setText(players.get(0).getName());

            // Seat two repeats the pattern turned 90 degrees: its own entry 1 goes into
            // imgplayer2, then entries 0, 2 and 3 fill the rest.
            if (players.get(1).getProfilePath() != null) {

                Picasso.with(getBaseContext())
                        .load("http://image.tmdb.org/t/p/w185/" + players.get(1).getProfilePath()).rotate(90f)
                        .into(imgplayer2);Picasso.with(getBaseContext())
                        .load("http://image.tmdb.org/t/p/w185/" + players.get(0).getProfilePath()).rotate(90f)
                        .into(imgplayer21);Picasso.with(getBaseContext())
                        .load("http://image.tmdb.org/t/p/w185/" + players.get(2).getProfilePath()).rotate(90f)
                        .into(imgplayer23);Picasso.with(getBaseContext())
                        .load("http://image.tmdb.org/t/p/w185/" + players.get(3).getProfilePath()).rotate(90f)
                        .into(imgplayer24);


            }
            txtnameplayer2.setText(players.get(1).getName());

            // Seat three uses 180 degrees: its own entry 2 goes into imgplayer3, then entries 0, 1
            // and 3.
            if (players.get(2).getProfilePath() != null) {

                Picasso.with(getBaseContext())
                        .load("http://image.tmdb.org/t/p/w185/" + players.get(2).getProfilePath()).rotate(180.0f)
                        .into(imgplayer3);Picasso.with(getBaseContext())
                        .load("http://image.tmdb.org/t/p/w185/" + players.get(0).getProfilePath()).rotate(180.0f)
                        .into(imgplayer31);Picasso.with(getBaseContext())
                        .load("http://image.tmdb.org/t/p/w185/" + players.get(1).getProfilePath()).rotate(180.0f)
                        .into(imgplayer32);Picasso.with(getBaseContext())
                        .load("http://image.tmdb.org/t/p/w185/" + players.get(3).getProfilePath()).rotate(180.0f)
                        .into(imgplayer34);


            }


            // Seat four uses 270 degrees: its own entry 3 goes into imgplayer4, then entries 0, 1
            // and 2.
            if (players.get(3).getProfilePath() != null) {

                Picasso.with(getBaseContext())
                        .load("http://image.tmdb.org/t/p/w185/" + players.get(3).getProfilePath()).rotate(270.0f)
                        .into(imgplayer4);
                Picasso.with(getBaseContext())
                        .load("http://image.tmdb.org/t/p/w185/" + players.get(0).getProfilePath()).rotate(270.0f)
                        .into(imgplayer41);Picasso.with(getBaseContext())
                        .load("http://image.tmdb.org/t/p/w185/" + players.get(1).getProfilePath()).rotate(270.0f)
                        .into(imgplayer42);Picasso.with(getBaseContext())
                        .load("http://image.tmdb.org/t/p/w185/" + players.get(2).getProfilePath()).rotate(270.0f)
                        .into(imgplayer43);


            }

            txtnameplayer3.setText(players.get(2).getName());
            txtnameplayer4.setText(players.get(3).getName());

        } else {

            // With no players, every image gets the bundled user drawable, turned by the same
            // per-seat angle as real pictures would be, and the name labels keep whatever text the
            // layout gives them.
            Picasso.with(getBaseContext())
                    .load(R.drawable.user)
                    .into(imgplayer1);
            Picasso.with(getBaseContext())
                    .load(R.drawable.user)
                    .into(imgplayer12);
            Picasso.with(getBaseContext())
                    .load(R.drawable.user)
                    .into(imgplayer13);
            Picasso.with(getBaseContext())
                    .load(R.drawable.user)
                    .into(imgplayer14);

            Picasso.with(getBaseContext())
                    .load(R.drawable.user).rotate(90f)
                    .into(imgplayer2);
            Picasso.with(getBaseContext())
                    .load(R.drawable.user).rotate(90f)
                    .into(imgplayer21);
            Picasso.with(getBaseContext())
                    .load(R.drawable.user).rotate(90f)
                    .into(imgplayer23);
            Picasso.with(getBaseContext())
                    .load(R.drawable.user).rotate(90f)
                    .into(imgplayer24);

            Picasso.with(getBaseContext())
                    .load(R.drawable.user).rotate(180f)
                    .into(imgplayer3);
            Picasso.with(getBaseContext())
                    .load(R.drawable.user).rotate(180f)
                    .into(imgplayer31);
            Picasso.with(getBaseContext())
                    .load(R.drawable.user).rotate(180f)
                    .into(imgplayer32);
            Picasso.with(getBaseContext())
                    .load(R.drawable.user).rotate(180f)
                    .into(imgplayer34);

            Picasso.with(getBaseContext())
                    .load(R.drawable.user).rotate(270f)
                    .into(imgplayer4);
            Picasso.with(getBaseContext())
                    .load(R.drawable.user).rotate(270f)
                    .into(imgplayer41);
            Picasso.with(getBaseContext())
                    .load(R.drawable.user).rotate(270f)
                    .into(imgplayer42);
            Picasso.with(getBaseContext())
                    .load(R.drawable.user).rotate(270f)
                    .into(imgplayer43);
        }
    }

    protected void onSetupComplete() {
    }
}
