/*
 * Stand-in for Google Mobile Ads (not served by any registry here): an ad request carries nothing.
 */
package com.google.android.gms.ads;

public final class AdRequest {
    /** The error code every load reports: there is no ad network here, so nothing fills. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
