// Stand-in for the mobile ad service (not rebuilt): no ad is ever fetched or shown.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize();
}
