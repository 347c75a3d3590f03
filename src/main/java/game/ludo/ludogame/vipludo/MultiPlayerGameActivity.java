/*
 * Runs the multi-player game screen: it loads a banner ad on create and turns the back key into a
 * custom exit dialog. Choosing exit in that dialog sets the static activityActive flag false and
 * finishes; cancel only closes the dialog. activityActive is true from onCreate until that exit.
 */
package game.ludo.ludogame.vipludo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MultiPlayerGameActivity extends Activity {
    TextView messageView;
    Button rateButton,cancelButton,exitButton;
    /**
     * Static and boxed, so it is shared by every instance and is null until the first onCreate.
     */
    protected static  Boolean activityActive;

    protected void confirmExit() {
        showExitDialog();
    }

    private void showExitDialog(){

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alertdialog_layout);
        // A transparent window background lets only the layout's own shape show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Looked up on the dialog, since these ids live in alertdialog_layout; the fields are
        // reassigned each time the dialog opens.
        messageView= dialog.findViewById(R.id.txtname);
        rateButton= dialog.findViewById(R.id.btnrate);
        cancelButton= dialog.findViewById(R.id.btncancel);
        exitButton= dialog.findViewById(R.id.btnexit);

        messageView.setText("Do you want to exit game?????");


        // The rate button is hidden but still wired to open this package's store page.
        rateButton.setVisibility(View.GONE);
        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                dialog.dismiss();
            }
        });
        exitButton.setOnClickListener(new View.OnClickListener() {

            @Override
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            public void onClick(View v) {
                dialog.dismiss();
                activityActive = false;
                finish();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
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
        // Ads are initialised before the banner request below.
        AdsInitializer.initialize(getApplicationContext());
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_game_multi_player);
        activityActive = true;
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch(keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Returning true consumes back, so the activity is not closed directly; other keys
                // get the default handling.
                confirmExit();
                return true;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
}
