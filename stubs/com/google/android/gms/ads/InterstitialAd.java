// Stand-in for the AdMob SDK, an ad service not served here. No network: a load reports the ad
// loaded on the main thread, and show() logs it under the tag "AdStandIn" and reports it opened.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                listener.onAdLoaded();
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** An interstitial shows once: afterwards it is no longer loaded. */
    public void show() {
        if (loaded) {
            loaded = false;
            Log.i("AdStandIn", "AdMob shown: " + adUnitId);
            listener.onAdOpened();
        }
    }
}
