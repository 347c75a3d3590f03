/*
 * Shows one circular, rotated profile photo per seated player, then on confirm renders each marker
 * frame to a 150x150 PNG and opens the matching Ludo board screen. The player list is read from
 * shared preferences under "players", and the static SelectCelebrity.nplayers (2, 3 or 4) chooses
 * which frames are filled and which board is opened. Each saved file path is appended to the
 * static Constants.imgplayers list, which the board screen opens only once it holds at least
 * nplayers entries. Cancel and Back discard the selection state and return to LudoMainActivity
 * instead.
 */
package game.ludo.ludogame.vipludo;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import game.ludo.ludogame.vipludo.helper.Constants;
import game.ludo.ludogame.vipludo.pojo.Result;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

/**
 * Screen that turns the chosen players' photos into board marker images; state shared with other
 * screens lives in static fields here and in Constants.
 */
public class MarkerDoneActivity extends AppCompatActivity {
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_done)
    Button btnDone;
    @BindView(R.id.player1img)
    ImageView player1img;
    @BindView(R.id.player2img)
    ImageView player2img;
    @BindView(R.id.player3img)
    ImageView player3img;
    @BindView(R.id.player4img)
    ImageView player4img;
    @BindView(R.id.framemarkerplayer1)
    FrameLayout framemarkerplayer1;
    @BindView(R.id.framemarkerplayer2)
    FrameLayout framemarkerplayer2;
    @BindView(R.id.framemarkerplayer3)
    FrameLayout framemarkerplayer3;
    @BindView(R.id.framemarkerplayer4)
    FrameLayout framemarkerplayer4;
    @BindView(R.id.txtplayer1)
    TextView txtplayer1;
    @BindView(R.id.txtplayer2)
    TextView txtplayer2;
    @BindView(R.id.txtplayer3)
    TextView txtplayer3;
    @BindView(R.id.txtplayer4)
    TextView txtplayer4;
    /**
     * Separate from Constants.imgplayers; cleared at the start of each Done click and grown by
     * ImageSaver.onBitmapSaved, where its size is checked against nplayers before each add.
     */
    public static ArrayList<String> imgplayers = new ArrayList<>();
    SharedPreferences preferences;
    ProgressDialog progressDialog;
    /**
     * Static counter used in saved file names; it is not reset on a click, so names keep advancing
     * across clicks and across instances within the same process.
     */
    public static int i;
    SharedPrefHelper sharedPrefHelper;
    public static String _url;
    /**
     * Holds the most recent full-size frame capture; each capture overwrites it before being
     * scaled down.
     */
    public static Bitmap finalEditedBitmapImage;
    /**
     * Filled in onCreate from the "players" preference list; index k must exist for each seat k
     * below nplayers or get(k) throws IndexOutOfBoundsException.
     */
    ArrayList<Result> playerResults = new ArrayList<>();
    /**
     * Read from the "comp" intent extra, defaulting to false; when true, the two- and four-player
     * cases open the vs-computer boards.
     */
    public static boolean comp;
    public static Uri downuri;
    /**
     * Scaled 150x150 marker captures in seat order, rebuilt from empty on each Done click.
     */
    ArrayList<Bitmap> playerBitmaps = new ArrayList<>();
    /**
     * Id passed to showDialog/dismissDialog; onCreateDialog maps it to the progress dialog.
     */
    public static final int DIALOG_DOWNLOAD_PROGRESS = 0;
    public static int count;
    /**
     * Binds views, loads the saved players, fills the visible marker frames with their photos, and
     * wires Cancel and Done; the views must be bound before any listener or image load touches
     * them.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_marker_done);
        ButterKnife.bind(this);
        // Same preference file whose "imgplayers" and "players" keys Cancel and Back remove.
        preferences = getSharedPreferences("ludo_pref", Context.MODE_PRIVATE);
        sharedPrefHelper = new SharedPrefHelper(MarkerDoneActivity.this);
        // Non-cancelable so the user cannot dismiss it while markers are being saved;
        // onCreateDialog later replaces this instance.
        progressDialog = new ProgressDialog(MarkerDoneActivity.this);
        progressDialog.setMessage("Please wait..");
        progressDialog.setCancelable(false);
        comp = getIntent().getBooleanExtra("comp",false);
        Log.e("TAG","comp"+comp);
        // Asks up front for any of the five listed permissions not yet granted, so Done usually
        // finds storage access already in place.
        checkAndRequestPermissions();
        // Cancel resets all shared selection state so a later visit starts from an empty player
        // list, then returns to the main screen.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Constants.imgplayers.size() > 0){
                    Constants.imgplayers.clear();
                }
                if(preferences.contains("imgplayers")){
                    preferences.edit().remove("imgplayers").apply();
                }
                if(preferences.contains("players")){
                    preferences.edit().remove("players").apply();
                }
                if(Constants.celebplayer.size() > 0){
                    Constants.celebplayer.clear();
                }
                startActivity(new Intent(MarkerDoneActivity.this,LudoMainActivity.class));
                finish();
            }
        });
        // Copies the stored list so the index lookups below read a local snapshot.
        playerResults.addAll(sharedPrefHelper.getListMovies("players"));
        // Two players: seats 1 and 2 are shown, seats 3 and 4 and their labels are hidden.
        if (SelectCelebrity.nplayers == 2) {
            framemarkerplayer1.setVisibility(View.VISIBLE);
            if(playerResults.get(0).getProfilePath() != null){
                // Loads the profile path appended to a fixed image base path, resized to 90x90; a
                // null profile path leaves the frame's default image.
                Picasso.with(getBaseContext()).load("http://image.tmdb.org/t/p/w185/"+ playerResults.get(0).getProfilePath()).resize(90,90).into(player1img, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
                        // Once Picasso has set the image, the drawable is a BitmapDrawable, so its
                        // bitmap can be wrapped into a circular drawable.
                        Bitmap imageBitmap = ((BitmapDrawable) player1img.getDrawable()).getBitmap();
                        RoundedBitmapDrawable imageDrawable = RoundedBitmapDrawableFactory.create(getResources(), imageBitmap);
                        imageDrawable.setCircular(true);
                        // Radius is half the larger side, e.g. a 90x90 bitmap gives 45, so the
                        // whole square becomes a circle.
                        imageDrawable.setCornerRadius(Math.max(imageBitmap.getWidth(), imageBitmap.getHeight()) / 2.0f);
                        player1img.setImageDrawable(imageDrawable);
                    }
                    @Override
                    public void onError() {

                    }
                });
            }
            framemarkerplayer2.setVisibility(View.VISIBLE);
            // Seat 2 gets the green marker background; Done sets it again before capturing this
            // frame.
            framemarkerplayer2.setBackground(getResources().getDrawable(R.drawable.marker_green));
            if(playerResults.get(1).getProfilePath() != null){
                // Rotated 180 degrees for the opposite seat in the two-player layout.
                Picasso.with(getBaseContext()).load("http://image.tmdb.org/t/p/w185/"+ playerResults.get(1).getProfilePath())
                        .resize(90,90).rotate(180f).into(player2img, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
                        Bitmap imageBitmap = ((BitmapDrawable) player2img.getDrawable()).getBitmap();
                        RoundedBitmapDrawable imageDrawable = RoundedBitmapDrawableFactory.create(getResources(), imageBitmap);
                        imageDrawable.setCircular(true);
                        imageDrawable.setCornerRadius(Math.max(imageBitmap.getWidth(), imageBitmap.getHeight()) / 2.0f);
                        player2img.setImageDrawable(imageDrawable);
                    }
                    @Override
                    public void onError() {

                    }
                });
            }
            framemarkerplayer3.setVisibility(View.GONE);
            txtplayer3.setVisibility(View.GONE);
            framemarkerplayer4.setVisibility(View.GONE);
            txtplayer4.setVisibility(View.GONE);
        }
        // Three players: seats 1 to 3 are filled and seat 4 with its label is hidden.
        if (SelectCelebrity.nplayers == 3) {
            framemarkerplayer1.setVisibility(View.VISIBLE);
            if(playerResults.get(0).getProfilePath() != null){
                Picasso.with(getBaseContext()).load("http://image.tmdb.org/t/p/w185/"+ playerResults.get(0).getProfilePath())
                        .resize(90,90).into(player1img, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
                        Bitmap imageBitmap = ((BitmapDrawable) player1img.getDrawable()).getBitmap();
                        RoundedBitmapDrawable imageDrawable = RoundedBitmapDrawableFactory.create(getResources(), imageBitmap);
                        imageDrawable.setCircular(true);
                        imageDrawable.setCornerRadius(Math.max(imageBitmap.getWidth(), imageBitmap.getHeight()) / 2.0f);
                        player1img.setImageDrawable(imageDrawable);
                    }

                    @Override
                    public void onError() {

                    }
                });
            }
            framemarkerplayer2.setVisibility(View.VISIBLE);
            if(playerResults.get(1).getProfilePath() != null){
                // In the three- and four-player layouts seat 2 is turned 90 degrees, seat 3 180
                // and seat 4 270.
                Picasso.with(getBaseContext()).load("http://image.tmdb.org/t/p/w185/"+ playerResults.get(1).getProfilePath())
                        .resize(90,90).rotate(90f).into(player2img, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
                        Bitmap imageBitmap = ((BitmapDrawable) player2img.getDrawable()).getBitmap();
                        RoundedBitmapDrawable imageDrawable = RoundedBitmapDrawableFactory.create(getResources(), imageBitmap);
                        imageDrawable.setCircular(true);
                        imageDrawable.setCornerRadius(Math.max(imageBitmap.getWidth(), imageBitmap.getHeight()) / 2.0f);
                        player2img.setImageDrawable(imageDrawable);
                    }

                    @Override
                    public void onError() {

                    }
                });
            }
            framemarkerplayer3.setVisibility(View.VISIBLE);
            if(playerResults.get(2).getProfilePath() != null){
                Picasso.with(getBaseContext()).load("http://image.tmdb.org/t/p/w185/"+ playerResults.get(2).getProfilePath())
                        .resize(90,90).rotate(180f).into(player3img, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
                        Bitmap imageBitmap = ((BitmapDrawable) player3img.getDrawable()).getBitmap();
                        RoundedBitmapDrawable imageDrawable = RoundedBitmapDrawableFactory.create(getResources(), imageBitmap);
                        imageDrawable.setCircular(true);
                        imageDrawable.setCornerRadius(Math.max(imageBitmap.getWidth(), imageBitmap.getHeight()) / 2.0f);
                        player3img.setImageDrawable(imageDrawable);
                    }

                    @Override
                    public void onError() {

                    }
                });
            }
            framemarkerplayer4.setVisibility(View.GONE);
            txtplayer4.setVisibility(View.GONE);
        }
        // Four players: all four frames are filled; frame 1 keeps whatever visibility the layout
        // gives it.
        if (SelectCelebrity.nplayers == 4) {
            if(playerResults.get(0).getProfilePath() != null){
                Picasso.with(getBaseContext()).load("http://image.tmdb.org/t/p/w185/"+ playerResults.get(0).getProfilePath())
                        .resize(90,90).into(player1img, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
                        Bitmap imageBitmap = ((BitmapDrawable) player1img.getDrawable()).getBitmap();
                        RoundedBitmapDrawable imageDrawable = RoundedBitmapDrawableFactory.create(getResources(), imageBitmap);
                        imageDrawable.setCircular(true);
                        imageDrawable.setCornerRadius(Math.max(imageBitmap.getWidth(), imageBitmap.getHeight()) / 2.0f);
                        player1img.setImageDrawable(imageDrawable);
                    }

                    @Override
                    public void onError() {

                    }
                });
            }
            framemarkerplayer2.setVisibility(View.VISIBLE);
            if(playerResults.get(1).getProfilePath() != null){
                Picasso.with(getBaseContext()).load("http://image.tmdb.org/t/p/w185/"+ playerResults.get(1).getProfilePath())
                        .resize(90,90).rotate(90f).into(player2img, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
                        Bitmap imageBitmap = ((BitmapDrawable) player2img.getDrawable()).getBitmap();
                        RoundedBitmapDrawable imageDrawable = RoundedBitmapDrawableFactory.create(getResources(), imageBitmap);
                        imageDrawable.setCircular(true);
                        imageDrawable.setCornerRadius(Math.max(imageBitmap.getWidth(), imageBitmap.getHeight()) / 2.0f);
                        player2img.setImageDrawable(imageDrawable);
                    }

                    @Override
                    public void onError() {

                    }
                });
            }
            framemarkerplayer3.setVisibility(View.VISIBLE);
            if(playerResults.get(2).getProfilePath() != null){
                Picasso.with(getBaseContext()).load("http://image.tmdb.org/t/p/w185/"+ playerResults.get(2).getProfilePath())
                        .resize(90,90).rotate(180f).into(player3img, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
                        Bitmap imageBitmap = ((BitmapDrawable) player3img.getDrawable()).getBitmap();
                        RoundedBitmapDrawable imageDrawable = RoundedBitmapDrawableFactory.create(getResources(), imageBitmap);
                        imageDrawable.setCircular(true);
                        imageDrawable.setCornerRadius(Math.max(imageBitmap.getWidth(), imageBitmap.getHeight()) / 2.0f);
                        player3img.setImageDrawable(imageDrawable);
                    }

                    @Override
                    public void onError() {

                    }
                });
            }
            framemarkerplayer4.setVisibility(View.VISIBLE);
            if(playerResults.get(3).getProfilePath() != null){
                // Seat 4 rotated 270 degrees, completing the quarter-turn per seat.
                Picasso.with(getBaseContext()).load("http://image.tmdb.org/t/p/w185/"+ playerResults.get(3).getProfilePath())
                        .resize(90,90).rotate(270f).into(player4img, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
                        Bitmap imageBitmap = ((BitmapDrawable) player4img.getDrawable()).getBitmap();
                        RoundedBitmapDrawable imageDrawable = RoundedBitmapDrawableFactory.create(getResources(), imageBitmap);
                        imageDrawable.setCircular(true);
                        imageDrawable.setCornerRadius(Math.max(imageBitmap.getWidth(), imageBitmap.getHeight()) / 2.0f);
                        player4img.setImageDrawable(imageDrawable);
                    }

                    @Override
                    public void onError() {

                    }
                });
            }
        }
        // Done captures each visible frame, saves it as a PNG, and opens the board screen once
        // enough paths are recorded.
        btnDone.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View v) {
                // showDialog goes through onCreateDialog, which assigns and shows a new dialog for
                // this id.
                if(!progressDialog.isShowing()){
                    showDialog(DIALOG_DOWNLOAD_PROGRESS);
                }
                // Both path lists start empty so that the size checks after saving count only this
                // click's files.
                if(Constants.imgplayers.size() > 0){
                    Constants.imgplayers.clear();
                }
                imgplayers.clear();

                int readPermision = ContextCompat.checkSelfPermission(MarkerDoneActivity.this, READ_EXTERNAL_STORAGE);
                int writePermission = ContextCompat.checkSelfPermission(MarkerDoneActivity.this, WRITE_EXTERNAL_STORAGE);
                Log.e("TAG","permisiion"+readPermision+writePermission);
                // Proceeds if either storage permission is granted; otherwise the else branch
                // closes the dialog and asks for both.
                if(readPermision == PackageManager.PERMISSION_GRANTED || writePermission== PackageManager.PERMISSION_GRANTED ) {
                        if (SelectCelebrity.nplayers == 2) {
                            if(playerBitmaps.size() > 0){
                                playerBitmaps.clear();
                            }
                            framemarkerplayer2.setBackground(getResources().getDrawable(R.drawable.marker_green));
                            // Captures the frame as drawn on screen; the frame must already be
                            // laid out with a non-zero size.
                            finalEditedBitmapImage = getViewBitmap(framemarkerplayer1);
                            // Scales each capture to 150x150 with filtering, whatever the frame's
                            // on-screen size.
                            Bitmap newBitmap1 = Bitmap.createScaledBitmap(finalEditedBitmapImage, 150, 150, true);
                            playerBitmaps.add(newBitmap1);
                            finalEditedBitmapImage = getViewBitmap(framemarkerplayer2);
                            Bitmap newBitmap2 = Bitmap.createScaledBitmap(finalEditedBitmapImage, 150, 150, true);
                            playerBitmaps.add(newBitmap2);
                            Log.e("TAG", "size bitmap" + playerBitmaps.size());
                            if (playerBitmaps.size() > 0) {
                                // Each save adds one entry to Constants.imgplayers, so after n
                                // bitmaps that list holds n paths.
                                for (Bitmap bitmap : playerBitmaps) {
                                    // File name embeds the static counter before a literal 1, e.g.
                                    // i=0 gives "Player_01.png" and i=1 gives "Player_11.png".
                                    new ImageSaver(getApplicationContext()).
                                            setFileName("Player_" + i + "1.png").
                                            setDirectoryName(getResources().getString(R.string.app_name)).
                                            onBitmapSaved(bitmap);

                                    // Advancing per bitmap gives each seat in this click a
                                    // distinct file name.
                                    i++;
                                }
                            }
                            Log.e("TAG", "imgplayers size" + Constants.imgplayers.size());
                            // With both paths saved the list size is 2, passing the greater-than-1
                            // check and opening the vs-computer two-player board.
                            if (comp) {
                                if (Constants.imgplayers.size()>1) {
                                    Intent intent = new Intent(MarkerDoneActivity.this, LudoVsCompTwoplayerActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            }
                            // Human-only two-player board, reached under the same two-path
                            // condition when comp is false.
                            if (Constants.imgplayers.size() > 1 && comp==false) {
                                    Intent intent = new Intent(MarkerDoneActivity.this, LudoTwoplayerActivity.class);
                                    startActivity(intent);
                                    finish();
                            }
                        }
                    // Three players: the same capture and save sequence for three frames, always
                    // opening the three-player board.
                    if (SelectCelebrity.nplayers == 3) {
                        if(playerBitmaps.size() > 0){
                            playerBitmaps.clear();
                        }
                        finalEditedBitmapImage = getViewBitmap(framemarkerplayer1);
                        Bitmap newBitmap1 = Bitmap.createScaledBitmap(finalEditedBitmapImage, 150, 150, true);
                        playerBitmaps.add(newBitmap1);
                        finalEditedBitmapImage = getViewBitmap(framemarkerplayer2);
                        Bitmap newBitmap2 = Bitmap.createScaledBitmap(finalEditedBitmapImage, 150, 150, true);
                        playerBitmaps.add(newBitmap2);
                        finalEditedBitmapImage = getViewBitmap(framemarkerplayer3);
                        Bitmap newBitmap3 = Bitmap.createScaledBitmap(finalEditedBitmapImage, 150, 150, true);
                        playerBitmaps.add(newBitmap3);
                        Log.e("TAG", "size bitmap" + playerBitmaps.size());
                        if (playerBitmaps.size() > 0) {
                            for (Bitmap bitmap : playerBitmaps) {
                                new ImageSaver(getApplicationContext()).
                                        setFileName("Player_" + i + "1.png").
                                        setDirectoryName(getResources().getString(R.string.app_name)).
                                        onBitmapSaved(bitmap);

                                i++;
                            }
                        }

                        Log.e("TAG", "imgplayers size" + Constants.imgplayers.size());
                        // Needs at least three saved paths before leaving.
                        if (Constants.imgplayers.size() > 2) {
                            Intent intent = new Intent(MarkerDoneActivity.this, LudoThreeplayerActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                // Four players: four frames are captured in seat order 1 to 4.
                if (SelectCelebrity.nplayers == 4) {
                    if(playerBitmaps.size() > 0){
                        playerBitmaps.clear();
                    }
                    finalEditedBitmapImage = getViewBitmap(framemarkerplayer1);
                    Bitmap newBitmap1 = Bitmap.createScaledBitmap(finalEditedBitmapImage, 150, 150, true);
                    playerBitmaps.add(newBitmap1);
                    finalEditedBitmapImage = getViewBitmap(framemarkerplayer2);
                    Bitmap newBitmap2 = Bitmap.createScaledBitmap(finalEditedBitmapImage, 150, 150, true);
                    playerBitmaps.add(newBitmap2);
                    finalEditedBitmapImage = getViewBitmap(framemarkerplayer3);
                    Bitmap newBitmap3 = Bitmap.createScaledBitmap(finalEditedBitmapImage, 150, 150, true);
                    playerBitmaps.add(newBitmap3);
                    finalEditedBitmapImage = getViewBitmap(framemarkerplayer4);
                    Bitmap newBitmap4 = Bitmap.createScaledBitmap(finalEditedBitmapImage, 150, 150, true);
                    playerBitmaps.add(newBitmap4);
                        if (playerBitmaps.size() > 0) {
                            for (Bitmap bitmap : playerBitmaps) {
                                new ImageSaver(getApplicationContext()).
                                        setFileName("Player_" + i + "1.png").
                                        setDirectoryName(getResources().getString(R.string.app_name)).
                                        onBitmapSaved(bitmap);

                                i++;
                            }
                        }

                    Log.e("TAG", "imgplayers size" + Constants.imgplayers.size());
                    // With four paths saved, comp picks the vs-computer board.
                    if(comp) {
                        if (Constants.imgplayers.size() > 3) {
                            Intent intent = new Intent(MarkerDoneActivity.this, LudoVsCompActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                    // Otherwise, the four-player human board is opened under the same four-path
                    // condition.
                    if(Constants.imgplayers.size() > 3 && comp==false){
                        Intent intent = new Intent(MarkerDoneActivity.this, LudoMultiplayerActivity.class);
                        startActivity(intent);
                        finish();
                    }
                    }
                }else{
                        // Closes the dialog opened at the top of the click before requesting
                        // permissions with request code 1.
                        dismissDialog(DIALOG_DOWNLOAD_PROGRESS);
                        ActivityCompat.requestPermissions(MarkerDoneActivity.this,new String[]{READ_EXTERNAL_STORAGE,WRITE_EXTERNAL_STORAGE},1);
                    }
                }
        });
    }
    /**
     * Renders a view into a new ARGB_8888 bitmap of the view's current size; a width or height of
     * 0 makes Bitmap.createBitmap throw.
     */
    private Bitmap getViewBitmap(View view) {
        //Create a bitmap backed Canvas to draw the view into
        Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // The canvas writes directly into b, so whatever view.draw paints ends up in the returned
        // bitmap.
        Canvas c = new Canvas(b);

        // Clears to transparent so areas the view leaves unpainted stay see-through in the PNG.
        c.drawColor(Color.TRANSPARENT);
        //Ask the view to draw itself into the canvas
        view.draw(c);

        //Draw the bitmap rendered inside of the view on the canvas
        c.drawBitmap(b, 0.0f, 0.0f, null);
        return b;
    }
    /**
     * Builder-style helper that writes a bitmap as PNG into a named directory and can read it
     * back; setters return this so calls chain before onBitmapSaved or save.
     */
    public class ImageSaver {
        public ImageSaver(Context context) {
            this.context = context;
        }
        /**
         * Used only in the internal-storage case, for Context.getDir.
         */
        private Context context;
        /**
         * Defaults used if the setters are not called.
         */
        private String directoryName = "images";
        private String fileName = "image.png";
        /**
         * False by default, which selects the app-private directory in getImageFile.
         */
        private boolean external;
        public ImageSaver setFileName(String fileName) {
            this.fileName = fileName;
            return this;
        }
        public ImageSaver setExternal(boolean external) {
            this.external = external;
            return this;
        }
        public ImageSaver setDirectoryName(String directoryName) {
            this.directoryName = directoryName;
            return this;
        }
        /**
         * True only when external storage is mounted read-write.
         */
        public boolean isExternalStorageWritable() {
            String state = Environment.getExternalStorageState();
            return Environment.MEDIA_MOUNTED.equals(state);
        }

        /* Checks if external storage is available to at least read */
        public boolean isExternalStorageReadable() {
            // Read-only mounts also count as readable here.
            String state = Environment.getExternalStorageState();
            return Environment.MEDIA_MOUNTED.equals(state) ||  Environment.MEDIA_MOUNTED_READ_ONLY.equals(state);
        }
        /**
         * Writes the bitmap as PNG to the resolved file and returns its path as a Uri; write
         * errors are only printed, so a path is returned even when nothing was written.
         */
        public Uri save(Bitmap bitmapImage) {
            FileOutputStream fos = null;
            // Parsed from a bare absolute path, so the Uri has no scheme and its string form is
            // just that path.
            Uri uri = Uri.parse(getImageFile().getAbsolutePath());
            try {
                fos = new FileOutputStream(getImageFile());
                // PNG is lossless, so the quality argument 100 has no effect on the output.
                bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, fos);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (fos != null)
                        fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
           return uri;
        }

        /**
         * Saves the bitmap, records its path in Constants.imgplayers, and if the activity's
         * imgplayers already holds nplayers entries, closes the dialog and opens the board
         * matching nplayers and comp.
         */
        private void onBitmapSaved(Bitmap finalEditedBitmapImage) {
            // This add is what the Done handler's size checks count.
            Constants.imgplayers.add(save(finalEditedBitmapImage).toString());
          // Compared before this call's own add to imgplayers, so it reflects earlier saves only.
          if(imgplayers.size() == SelectCelebrity.nplayers){
                Log.e("TAG","downloaded "+imgplayers.size());
                if(progressDialog.isShowing()) {
                    dismissDialog(DIALOG_DOWNLOAD_PROGRESS);
                }
                if(SelectCelebrity.nplayers == 4){
                    if(comp) {
                        Intent intent = new Intent(MarkerDoneActivity.this, LudoVsCompActivity.class);
                        startActivity(intent);
                        finish();
                    }else{
                        Intent intent = new Intent(MarkerDoneActivity.this, LudoMultiplayerActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
                if(SelectCelebrity.nplayers == 3){
                    Intent intent = new Intent(MarkerDoneActivity.this, LudoThreeplayerActivity.class);
                    startActivity(intent);
                    finish();
                }
                if(SelectCelebrity.nplayers == 2){
                    if(comp) {
                        Intent intent = new Intent(MarkerDoneActivity.this, LudoVsCompTwoplayerActivity.class);
                        startActivity(intent);
                        finish();
                    }else{
                        Intent intent = new Intent(MarkerDoneActivity.this, LudoTwoplayerActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
            }
            // save runs again with the same file name, so the same path is added to this list.
            imgplayers.add(save(finalEditedBitmapImage).toString());
        }
        /**
         * Resolves the target file, creating the directory if it is missing; a failed mkdirs is
         * only logged, and the returned File still points inside that directory.
         */
        @NonNull
        private File getImageFile() {
            File dir;
            // External case uses a subfolder of the shared Pictures directory; otherwise the
            // app-private directory from getDir is used.
            if (external) {
                dir = getPublicPicturesDir(directoryName);
            } else {
                dir = context.getDir(directoryName, Context.MODE_PRIVATE);
            }
            if (!dir.exists() && !dir.mkdirs()) {
                Log.e("ImageSaver", "Error creating directory " + dir);
            }
            return new File(dir, fileName);
        }
        /**
         * Joins the public Pictures directory with the given subfolder name.
         */
        private File getPublicPicturesDir(String directoryName) {
            return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), directoryName);
        }
        /**
         * Decodes the saved file back into a bitmap; returns null if opening or decoding throws,
         * and the stream is closed in every case.
         */
        public Bitmap load() {
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(getImageFile());
                // The finally block still closes the stream after this return value is computed.
                return BitmapFactory.decodeStream(fis);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (fis != null) {
                        fis.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }
    }
    /**
     * Back behaves like Cancel: it clears both shared player lists and the two preference keys,
     * then returns to the main screen.
     */
    @Override
    public void onBackPressed() {
        if(Constants.imgplayers.size() > 0){
            Constants.imgplayers.clear();
        }
        if(preferences.contains("imgplayers")){
            preferences.edit().remove("imgplayers").apply();
        }
        if(preferences.contains("players")){

            preferences.edit().remove("players").apply();
        }

        if(Constants.celebplayer.size() > 0){
            Constants.celebplayer.clear();
        }
        startActivity(new Intent(MarkerDoneActivity.this,LudoMainActivity.class));
        finish();
    }
    /**
     * Checks camera, storage and wallpaper permissions and requests those not yet granted in one
     * call with code 1; returns true only when all five are already granted.
     */
    private boolean checkAndRequestPermissions() {
        int cameraPermission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA);
        int permissionExStorage = ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        int permissionWriteStorage = ContextCompat.checkSelfPermission(this,
                WRITE_EXTERNAL_STORAGE);
        int wallpaperPermission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.SET_WALLPAPER);
        int wallpaperHintsPermission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.SET_WALLPAPER_HINTS);
        // Collects only the denied permissions, so a later call asks for nothing already granted.
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
        }
        if (permissionWriteStorage != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if(permissionExStorage != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (wallpaperPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.SET_WALLPAPER);
        }
        if (wallpaperHintsPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.SET_WALLPAPER_HINTS);
        }
        // An empty list means nothing to ask for, so no system dialog appears.
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]),
                    1);
            return false;
        }
        return true;
    }

    /**
     * Managed-dialog factory used by showDialog; it creates the dialog for the given id and stores
     * it in progressDialog so the Done handler's isShowing check sees it.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case DIALOG_DOWNLOAD_PROGRESS: // we set this to 0
                // Replaces the instance built in onCreate, with the same message and
                // non-cancelable setting.
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage("Please wait..");
                progressDialog.setCancelable(false);
                progressDialog.show();
                return progressDialog;
            default:
                return null;
        }
    }
}
