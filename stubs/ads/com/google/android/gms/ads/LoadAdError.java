// Stand-in for the mobile ad service (not rebuilt): no ad is ever fetched or shown.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
