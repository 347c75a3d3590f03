/*
 * Runs the app's opening menu. It builds the list of promoted apps from parallel constant arrays
 * and, unless Play services are missing, has the AppRate library watch launches for a store rating
 * prompt. It then wires the game and more-apps buttons to their listener classes and loads a
 * banner ad. Pressing back does not leave the activity: it opens a dialog holding a three-column
 * grid of the promoted apps, drawn by StoreAdapter, with close, rate and exit buttons. AppRater is
 * a separate launch counter kept in shared preferences that shows its own rate dialog from the
 * third counted launch.
 */
package game.ludo.ludogame.vipludo;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.vorlonsoft.android.rate.AppRate;
import com.vorlonsoft.android.rate.OnClickButtonListener;
import com.vorlonsoft.android.rate.StoreType;

import game.ludo.ludogame.vipludo.helper.Constants;
import game.ludo.ludogame.vipludo.helper.StoreModel;

import java.util.ArrayList;
import java.util.List;

public class LudoMainActivity extends Activity {

    ImageView multiplayerButton, moreAppButton;
    ImageView vsCompButton;
    ImageView snakeLadderButton;
    /**
     * Filled in onCreate and passed to each store dialog; the field initializer in the constructor
     * means it is never null when onCreate reads it.
     */
    ArrayList<StoreModel> storeItems;
    Button rateButton;
    Button cancelButton;
    Button exitButton;
    StoreAdapter storeAdapter;

    public LudoMainActivity() {
        storeItems = new ArrayList<>();
    }

    /**
     * Sends an ACTION_VIEW intent for a store web link. If no installed activity can handle it,
     * startActivity throws ActivityNotFoundException.
     */
    public void openDeveloperPage() {
        final String developerUrl = "https://play.google.com/store/apps/developer?id=sample+publisher";
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(developerUrl));
        startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Runs before the banner below sends its request.
        AdsInitializer.initialize(getApplicationContext());

        // The platform requires window features to be requested before setContentView, or it
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.ludo_activity_main);

        checkPermissions();



        // Emptied first so that a second onCreate on the same instance does not add every app
        // twice.
        if (storeItems.size() > 0) {
            storeItems.clear();
        }

        // Walks the three arrays by index, using the length of appname. imgapp and playlink must
        // have at least that many entries: with five names and four links, index 4 throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < Constants.appname.length; i++) {
            StoreModel storeModel = new StoreModel();
            storeModel.setItemimg(Constants.imgapp[i]);
            storeModel.setItemname(Constants.appname[i]);
            storeModel.setItemlink(Constants.playlink[i]);
            storeItems.add(storeModel);
        }


        int checkifplaypresent = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this);
        // Only SERVICE_MISSING skips the rating setup. Other non-success codes, such as one asking
        // for an update, still go through.
        if (checkifplaypresent != ConnectionResult.SERVICE_MISSING) {

            // Configures the library with no install-day wait, three launches, and reminder values
            // of 2 for both interval and launch count; monitor() records this launch against those
            // thresholds.
            AppRate.with(LudoMainActivity.this)
                    .setStoreType(StoreType.GOOGLEPLAY)
                    .setInstallDays((byte) 0)
                    .setLaunchTimes((byte) 3)
                    .setRemindInterval((byte) 2)
                    .setRemindLaunchTimes((byte) 2)
                    .setShowLaterButton(true)
                    .setDebug(false)
                    .setOnClickButtonListener(new OnClickButtonListener() { // callback listener.
                        @Override
                        public void onClickButton(byte which) {
                            Log.d(LudoMainActivity.class.getName(), Byte.toString(which));
                        }
                    })
                    .monitor();

            // Show a dialog if meets conditions
            if (AppRate.with(this).getStoreType() == StoreType.GOOGLEPLAY) {
                // The store type was set just above. Either branch leaves it to the library to
                // decide whether the dialog's conditions hold, so it is shown at most when they
                // do.
                int checkifplaypresent1 = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this);
                if (checkifplaypresent1 != ConnectionResult.SERVICE_MISSING) {
                    AppRate.showRateDialogIfMeetsConditions(this);
                }
            } else {
                AppRate.showRateDialogIfMeetsConditions(this);

            }
        }


        // Each click listener gets this activity and starts its screen from it.
        multiplayerButton = findViewById(R.id.btnLudoMultiplayer);
        multiplayerButton.setOnClickListener(new MultiplayerClickListener(this));
        vsCompButton = findViewById(R.id.btnLudoVsComp);
        vsCompButton.setOnClickListener(new VsCompClickListener(this));

        snakeLadderButton = findViewById(R.id.btnSnkLad);
        moreAppButton = findViewById(R.id.btn_more_app);

        snakeLadderButton.setOnClickListener(new MainActivityClickListener(this));

        AdView bottomBanner = findViewById(R.id.adView);
        bottomBanner.loadAd(new AdRequest.Builder().build());
        moreAppButton.setOnClickListener(new MoreAppsClickListener(this));



    }

    /**
     * Checks five permissions and asks the user only for those not yet granted, under request code
     * 1. It returns true when all five are already granted and false once a request is sent.
     */
    private boolean checkPermissions() {
        int result;
        int result1;
        int result2;
        int result3;
        int result4;
        List<String> listPermissionsNeeded = new ArrayList<>();

        result = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        result1 = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        result2 = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        result3 = ContextCompat.checkSelfPermission(this, Manifest.permission.SET_WALLPAPER);
        result4 = ContextCompat.checkSelfPermission(this, Manifest.permission.SET_WALLPAPER_HINTS);

        // The order of these checks sets the order of the request array: write is added before
        // read. With only camera and read denied, the array is [CAMERA, READ_EXTERNAL_STORAGE].
        if (result != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
        }
        if (result2 != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (result1 != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (result3 != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.SET_WALLPAPER);
        }
        if (result4 != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.SET_WALLPAPER_HINTS);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            // The call returns at once; the user's answer comes back later through the activity's
            // permission-result callback.
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 1);
            return false;
        }
        return true;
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
     * super is not called, so back never finishes the activity here. The dialog's exit button
     * finishes it together with the activities below it in the same task.
     */
    @Override
    public void onBackPressed() {

        showStoreDialog(storeItems, this);

    }

    /**
     * Builds a new Dialog and a new adapter on every call and replaces the storeAdapter field. It
     * reads the list it is given, which is the activity's own storeItems.
     */
    private void showStoreDialog(ArrayList<StoreModel> storeItems, Context context) {
        Dialog dialog = new Dialog(LudoMainActivity.this);
        // The feature must be requested before setContentView, as with the activity window.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_dark);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_back_appstore);
        dialog.setCancelable(true);
        // Copies the dialog window's current attributes and changes only the size, so the rest of
        // the window's settings stay as they were.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        ImageButton closebtn = dialog.findViewById(R.id.bt_close);
        closebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        Button exitbtn = dialog.findViewById(R.id.exitbtn);
        exitbtn.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Finishes this activity and every activity below it in the same task, not only
                // the dialog.
                finishAffinity();
            }
        });

        Button ratebutton = dialog.findViewById(R.id.ratebtn);
        ratebutton.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View view) {

                // Opens the store details page built from this app's own package name, then closes
                // the dialog.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                dialog.dismiss();

            }
        });

        // Three columns filled row by row: seven apps take three rows of 3, 3 and 1.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        ((RecyclerView) dialog.findViewById(R.id.recappstore)).setLayoutManager(gridLayoutManager);
        ((RecyclerView) dialog.findViewById(R.id.recappstore)).setHasFixedSize(true);
        storeAdapter = new StoreAdapter(storeItems, context);
        ((RecyclerView) dialog.findViewById(R.id.recappstore)).setAdapter(storeAdapter);
        // With an empty list, nothing is notified and the grid shows no cells.
        if (storeItems.size() > 0) {
            storeAdapter.notifyDataSetChanged();
        }

        dialog.show();
        // The wrap-content size is applied after show(), once the window is displayed.
        dialog.getWindow().setAttributes(lp);

    }

    /**
     * Opens the multiplayer sub-menu.
     */
    class MultiplayerClickListener implements View.OnClickListener {
        final LudoMainActivity activity;
        MultiplayerClickListener(LudoMainActivity activity) {
            this.activity = activity;
        }

        public void onClick(View view) {
            activity.startActivity(new Intent(this.activity, LudoMainSubActivity.class));
        }
    }

    /**
     * Opens the developer page through the activity.
     */
    class MoreAppsClickListener implements View.OnClickListener {
        final LudoMainActivity activity;
        MoreAppsClickListener(LudoMainActivity activity) {
            this.activity = activity;
        }

        public void onClick(View view) {
            activity.openDeveloperPage();
        }
    }

    /**
     * Opens MainActivity from the snake-and-ladder button.
     */
    class MainActivityClickListener implements View.OnClickListener {
        final LudoMainActivity activity;
        MainActivityClickListener(LudoMainActivity activity) {
            this.activity = activity;
        }

        public void onClick(View view) {
            activity.startActivity(new Intent(this.activity, MainActivity.class));
        }
    }

    /**
     * Opens the vs-computer sub-menu.
     */
    class VsCompClickListener implements View.OnClickListener {
        final LudoMainActivity activity;
        VsCompClickListener(LudoMainActivity activity) {
            this.activity = activity;
        }
        public void onClick(View view) {
            activity.startActivity(new Intent(this.activity, LudoMainSubCompActivity.class));
        }
    }

    public class AppRater {
        /**
         * Counts calls in the "apprater" preferences and returns at once if "dontshowagain" is
         * true. For example, the first call stores count 1 and the time of first launch; the third
         * call stores count 3 and shows the dialog, as does every call after it.
         */
        public void app_launched(Context context) {
            SharedPreferences prefs = context.getSharedPreferences("apprater", Context.MODE_PRIVATE);
            if (prefs.getBoolean("dontshowagain", false)) {
                return;
            }
            SharedPreferences.Editor editor = prefs.edit();
            long launch_count = prefs.getLong("launch_count", 0) + 1;
            editor.putLong("launch_count", launch_count);

            // The time of first launch is written only when none is stored yet, so later calls
            // keep the first value.
            Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
            if (date_firstLaunch == 0) {
                date_firstLaunch = System.currentTimeMillis();
                editor.putLong("date_firstlaunch", date_firstLaunch);
            }

            if (launch_count >= 3) {
                showRateDialog(context, editor);
            }

            // apply() runs after the dialog is built, so the new count is saved whether or not the
            // dialog was shown.
            editor.apply();
        }

        /**
         * Shows a custom dialog with a transparent window background. The buttons are stored in
         * the activity's fields, so each call replaces those references.
         */
        public void showRateDialog(final Context context, final SharedPreferences.Editor editor) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            dialog.setContentView(R.layout.alertdialog_layout);

            //noinspection ConstantConditions
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            rateButton = dialog.findViewById(R.id.btnrate);
            cancelButton = dialog.findViewById(R.id.btncancel);
            exitButton = dialog.findViewById(R.id.btnexit);


            rateButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // Opens the store details page for a fixed package name, not for
                    // getPackageName().
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=game.ludo.ludogame.vipludo")));
                    dialog.dismiss();
                }
            });

            // Exit and cancel both only close the dialog; neither writes to the preferences
            // editor.
            exitButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });


            cancelButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * Adapts the list of promoted apps to grid cells, using the store_item_value layout. The list
     * is used as given, so changes to it appear only after a notify call.
     */
    public class StoreAdapter extends RecyclerView.Adapter<StoreAdapter.StoreView> {
        ArrayList<StoreModel> storeitems;
        Context context;
        public StoreAdapter(ArrayList<StoreModel> items, Context context) {
            this.storeitems = items;
            this.context = context;
        }

        @NonNull
        @Override
        public StoreView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The false argument lets the RecyclerView attach the view itself; attaching it here
            // as well would add it to the parent twice.
            View v = LayoutInflater.from(context).inflate(R.layout.store_item_value, parent, false);
            return new StoreView(v);
        }

        @Override
        public void onBindViewHolder(@NonNull StoreView holder, int position) {

            // The item is read once per bind and captured by the click listener. A recycled cell
            // gets a new listener with the item at its new position.
            StoreModel storeitem = storeitems.get(position);
            holder.imgitem.setImageResource(storeitem.getItemimg());
            holder.txtitemname.setText(storeitem.getItemname());
            holder.carditem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(storeitem.getItemlink()));
                    // Calls the outer activity's startActivity with the item's link as an
                    // ACTION_VIEW intent.
                    startActivity(i);

                }
            });

        }

        @Override
        public int getItemCount() {
            return storeitems.size();
        }

        public class StoreView extends RecyclerView.ViewHolder {

            @BindView(R.id.imgitem)
            ImageView imgitem;
            @BindView(R.id.txtitemname)
            TextView txtitemname;
            @BindView(R.id.carditem)
            LinearLayout carditem;

            public StoreView(@NonNull View itemView) {
                super(itemView);
                // ButterKnife fills imgitem, txtitemname and carditem from itemView here, so they
                // are set before onBindViewHolder uses them.
                ButterKnife.bind(this, itemView);
            }
        }
    }

}
