/*
 * Stand-in for Google Mobile Ads (not served by any registry here). There is no ad network: every
 * load ends in a no-fill failure, delivered later on the main thread, never inside loadAd.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

final class NoFill {
    /** How long a load takes to fail, as a round trip to an ad server would. */
    static final long DELAY_MS = 1000;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private NoFill() {
    }

    static void later(Runnable failure) {
        MAIN.postDelayed(failure, DELAY_MS);
    }
}
