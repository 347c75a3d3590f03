package game.ludo.ludogame.vipludo;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;

/**
 * Starts the ads SDK before a screen asks for its banner.
 */
public class AdsInitializer {
    public static void initialize(Context context) {
        MobileAds.initialize(context);
    }
}
