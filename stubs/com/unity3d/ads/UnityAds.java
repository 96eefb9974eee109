// Stand-in for the Unity Ads SDK, an ad service not served here. No network: initialize keeps
// the listener and, on the main thread, marks every placement ready that the app has named so
// far, reporting each; show() logs the ad under the tag "AdStandIn", then reports its start and
// its completion.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public class UnityAds {
    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { NOT_INITIALIZED }

    private static final Set<String> placements = new LinkedHashSet<>();
    private static IUnityAdsListener listener;
    private static boolean initialized;

    public static boolean isReady(String placementId) {
        placements.add(placementId);
        return initialized;
    }

    public static void initialize(Activity activity, String gameId, IUnityAdsListener unityAdsListener, boolean testMode) {
        listener = unityAdsListener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                initialized = true;
                for (String placementId : new ArrayList<>(placements)) {
                    listener.onUnityAdsReady(placementId);
                }
            }
        });
    }

    public static void show(Activity activity, final String placementId) {
        placements.add(placementId);
        if (!initialized) {
            if (listener != null) listener.onUnityAdsError(UnityAdsError.NOT_INITIALIZED, "not initialized: " + placementId);
            return;
        }
        Log.i("AdStandIn", "Unity Ads shown: " + placementId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onUnityAdsStart(placementId);
                listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
            }
        });
    }
}
