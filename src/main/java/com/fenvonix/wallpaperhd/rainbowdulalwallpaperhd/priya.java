package com.fenvonix.wallpaperhd.rainbowdulalwallpaperhd;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.sql.Date;

import static android.app.Activity.RESULT_OK;
import static android.content.Context.MODE_PRIVATE;

/**
 * Static helper that loads and shows interstitials from one of three networks (AdMob, Facebook
 * Audience Network or Unity Ads), picked by matching the string set in setNetwork against values
 * stored in the "trials" preferences. There are two independent paths. loadAndShow loads and shows
 * as soon as the ad is ready (instant = true). preload only loads, and showPreloaded shows the
 * ad later (instant = false). All state is static, so each path holds at most one pending ad and a
 * new load replaces the old one.
 */
public class priya {
    public static InterstitialAd preloadedAdmobAd;
    private static com.facebook.ads.InterstitialAd preloadedFacebookAd;
    private static com.facebook.ads.InterstitialAd instantFacebookAd;
    private static Context showContext;
    private static Context loadContext;
    private static Activity showActivity;
    private static Activity loadActivity;
    private static String network;
    public static String instantSlotId;
    public static String lastSlotId;
    private static InterstitialAd instantAdmobAd;
    public static String preloadedSlotId;
    private static String admobName;
    private static String facebookName;
    private static String unityName;
    public static String shownSlotId;
    private static String numberDefault;
    private static String errorSuffix;
    private static int loadCount;
    private static boolean instant = false;
    private static SharedPreferences prefs;
    private static String dateSeparator;
    private static String empty;
    private static int countdownRequestCode;
    private static AdRequest adRequest;

    public static String instantPlacementId = "";
    public static String instantGameId = "";

    public static String preloadedGameId = "";
    public static String preloadedPlacementId = "";

    /**
     * Must run before any other call that compares network; a null type throws here. The value
     * is lowercased and then compared with equals, which is case-sensitive, so a stored network
     * value with upper-case letters can never match.
     */
    public static void setNetwork(String type) {
        network = type.toLowerCase();
    }

    /**
     * Runs its body only while facebookName is null. getString never returns null here because the
     * default is "", so after the first call the stored values and loadCount stay fixed for the
     * rest of the process. The date-keyed counters also rely on this call having set dateSeparator
     * and empty first; before that, replace(null, ...) throws.
     */
    public static void init(Activity activity) {
        if (facebookName == null) {
            prefs = activity.getSharedPreferences("trials", MODE_PRIVATE);

            loadCount = 0;

            empty = "";

            errorSuffix = prefs.getString("arrivals", empty);
            numberDefault = prefs.getString("paxil", empty);
            facebookName = prefs.getString("terms", empty);
            admobName = prefs.getString("often", empty);
            unityName = prefs.getString("trina", empty);

            // This parse sits outside any try. If "wrote" is absent and "paxil" is not a whole
            // number, a NumberFormatException reaches the caller. The parsed value is the request
            // code that handleActivityResult checks.
            countdownRequestCode = Integer.parseInt(prefs.getString("wrote", numberDefault));

            // With dateSeparator "-" and empty "", a java.sql.Date string such as yyyy-mm-dd
            // becomes yyyymmdd. Every counter key therefore rolls over at local midnight.
            dateSeparator = "-";
        }
    }

    /**
     * Reads today's "london" counter for slotId. showPreloaded and showLoaded increment it each
     * time an ad is about to be shown. Returns 0 when nothing is stored.
     */
    public static long todaysShows(Activity activity, String slotId) {
        String slotKey = "london" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, empty) + slotId;
        prefs = activity.getSharedPreferences("trials", MODE_PRIVATE);
        return prefs.getLong(slotKey, 0);
    }

    /**
     * Reads today's "toaster" counter for slotId. The listeners increment it on a click or
     * leave-app event, or when a Unity ad finishes as COMPLETED or ERROR.
     */
    public static long todaysClicks(Activity activity, String slotId) {
        String slotKey = "toaster" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, empty) + slotId;
        prefs = activity.getSharedPreferences("trials", MODE_PRIVATE);
        return prefs.getLong(slotKey, 0);
    }

    // Counts calls per id; true once X calls have passed, then every Y-th call while the "mile" count stays below Z.
    public static Boolean isDue(Activity activity, String slotId, Long X, Long Y, Long Z) {

        // The "shrek" counter is incremented and saved on every call, even when the result is
        // false. It has no date in its key, so it never resets by day.
        prefs = activity.getSharedPreferences("trials", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        String counterKey = "shrek" + slotId;
        long count = prefs.getLong(counterKey, 0) + 1;
        editor.putLong(counterKey, count);
        editor.apply();

        prefs = activity.getSharedPreferences("trials", MODE_PRIVATE);
        long draw = prefs.getLong("mile" + slotId, 0);

        // Example: X=2, Y=3, Z=5 gives true at count 3, 6, 9, and so on, as long as "mile"+slotId
        // is below 5. The modulo runs only once count > X; from then on, Y=0 throws
        // ArithmeticException. A null X, Y or Z throws on unboxing.
        long sinceSkipped = count - X - 1;

        if (count > X && sinceSkipped % Y == 0 && draw < Z) {
            return true;
        }
        return false;
    }

    /**
     * Loads an interstitial and, when it loads, hands it to showLoaded, which shows it directly or
     * through anyway. It writes to instantSlotId, instantAdmobAd, instantFacebookAd, instantGameId
     * and instantPlacementId, which only this path reads. Any exception, including one from a null
     * network, is caught and shown only when "restore" is true.
     */
    public static void loadAndShow(String adUnitId, Activity activity, Long countdown, String slotId) {
        prefs = activity.getSharedPreferences("trials", MODE_PRIVATE);

        try {
            loadActivity = activity;
            loadContext = activity;
            instantSlotId = slotId;
            lastSlotId = slotId;
            loadCount++;
            // The provider branches are checked in this fixed order. A type that matches none of
            // the three does nothing here and gives no message.
            if (network.equals(admobName)) {
                instantAdmobAd = new InterstitialAd(activity);
                instantAdmobAd.setAdUnitId(adUnitId);

                adRequest = new AdRequest.Builder().build();
                instantAdmobAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        if (instantAdmobAd != null) {
                            // countdown is passed on, so 0 shows the ad at
                            // once and any other value goes through anyway first.
                            showLoaded(loadActivity, countdown, slotId);
                        }
                    }

                    @Override
                    public void onAdOpened() {
                    }

                    @Override
                    public void onAdLeftApplication() {
                        // Each click adds 1 to two counters for today: one keyed by instantSlotId
                        // and one keyed by the "megapixel" string, which acts as a shared total
                        // across ids.
                        SharedPreferences.Editor editor = prefs.edit();

                        String slotKey = "toaster" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, empty) + instantSlotId;
                        long slotCount = prefs.getLong(slotKey, 0) + 1;
                        editor.putLong(slotKey, slotCount);

                        String totalKey = "toaster" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, empty) + prefs.getString("megapixel", empty);
                        long totalCount = prefs.getLong(totalKey, 0) + 1;
                        editor.putLong(totalKey, totalCount);

                        editor.apply();

                        prefs = loadActivity.getSharedPreferences("trials", MODE_PRIVATE);
                    }

                    @Override
                    public void onAdClosed() {
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        System.out.println(errorCode + errorSuffix);
                        if (prefs.getBoolean("restore", false)) {
                            Toast.makeText(loadContext, errorCode + errorSuffix, Toast.LENGTH_LONG).show();
                        }
                    }
                });

                instantAdmobAd.loadAd(adRequest);
            } else if (network.equals(facebookName)) {

                instantFacebookAd = new com.facebook.ads.InterstitialAd(activity, adUnitId);

                instantFacebookAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        System.out.println(adError.getErrorMessage());
                        if (prefs.getBoolean("restore", false)) {
                            Toast.makeText(loadContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        if (instantFacebookAd != null) {
                            // The Facebook ad is shown directly on load and does not go through
                            // showLoaded. So it adds no "london" count and never launches anyway.
                            instantFacebookAd.show();
                        }
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences.Editor editor = prefs.edit();

                        String slotKey = "toaster" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, empty) + instantSlotId;
                        long slotCount = prefs.getLong(slotKey, 0) + 1;
                        editor.putLong(slotKey, slotCount);

                        String totalKey = "toaster" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, empty) + prefs.getString("megapixel", empty);
                        long totalCount = prefs.getLong(totalKey, 0) + 1;
                        editor.putLong(totalKey, totalCount);

                        editor.apply();

                        prefs = loadActivity.getSharedPreferences("trials", MODE_PRIVATE);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }
                });

                instantFacebookAd.loadAd();
            } else if (network.equals(unityName)) {
                // The Unity id must be exactly "gameId#placementId". With no '#' or more than one,
                // both ids stay empty and only the "literal" message is shown.
                String[] ids = adUnitId.split("#");

                instantGameId = "";
                instantPlacementId = "";
                if (ids.length == 2) {
                    instantGameId = ids[0];
                    instantPlacementId = ids[1];

                    // initialize runs only when the placement is not yet ready. If it is already
                    // ready, this call shows nothing, because only onUnityAdsReady triggers the
                    // show.
                    if (!UnityAds.isReady(instantPlacementId)) {
                        UnityAds.initialize(loadActivity, instantGameId, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String placementId) {
                                if (placementId.equals(instantPlacementId)) {
                                    UnityAds.show(loadActivity, instantPlacementId);
                                }
                            }

                            @Override
                            public void onUnityAdsStart(String placementId) {
                            }

                            @Override
                            public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
                                // COMPLETED and ERROR both add to the toaster counters, while
                                // SKIPPED adds nothing.
                                if (finishState == UnityAds.FinishState.COMPLETED) {

                                    SharedPreferences.Editor editor = prefs.edit();

                                    String slotKey = "toaster" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, empty) + instantSlotId;
                                    long slotCount = prefs.getLong(slotKey, 0) + 1;
                                    editor.putLong(slotKey, slotCount);

                                    String totalKey = "toaster" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, empty) + prefs.getString("megapixel", empty);
                                    long totalCount = prefs.getLong(totalKey, 0) + 1;
                                    editor.putLong(totalKey, totalCount);

                                    editor.apply();

                                    prefs = loadActivity.getSharedPreferences("trials", MODE_PRIVATE);

                                } else if (finishState == UnityAds.FinishState.SKIPPED) {
                                } else if (finishState == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor editor = prefs.edit();

                                    String slotKey = "toaster" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, empty) + instantSlotId;
                                    long slotCount = prefs.getLong(slotKey, 0) + 1;
                                    editor.putLong(slotKey, slotCount);

                                    String totalKey = "toaster" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, empty) + prefs.getString("megapixel", empty);
                                    long totalCount = prefs.getLong(totalKey, 0) + 1;
                                    editor.putLong(totalKey, totalCount);

                                    editor.apply();

                                    prefs = loadActivity.getSharedPreferences("trials", MODE_PRIVATE);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
                                System.out.println(message);
                                if (prefs.getBoolean("restore", false)) {
                                    Toast.makeText(loadContext, message, Toast.LENGTH_LONG).show();
                                }
                            }
                        }, prefs.getBoolean("restore", false));
                    }

                } else {

                    if (prefs.getBoolean("restore", false)) {
                        Toast.makeText(loadContext, prefs.getString("literal", empty), Toast.LENGTH_LONG).show();
                    }
                }
            }

        } catch (Exception e) {
            System.out.println(e.getMessage());
            if (prefs.getBoolean("restore", false)) {
                Toast.makeText(loadContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Preloads an interstitial without showing it. showPreloaded shows it later through
     * showPending. It sets loadActivity, which isPreloadedReady and showPreloaded compare by
     * activity class name, and it increments loadCount, which isPreloadedReady requires to be above
     * 0.
     */
    public static void preload(String adUnitId, Activity activity, String slotId) {
        prefs = activity.getSharedPreferences("trials", MODE_PRIVATE);
        try {
            loadActivity = activity;
            loadContext = activity;
            preloadedSlotId = slotId;
            lastSlotId = slotId;
            loadCount++;
            if (network.equals(admobName)) {
                preloadedAdmobAd = new InterstitialAd(activity);
                preloadedAdmobAd.setAdUnitId(adUnitId);

                adRequest = new AdRequest.Builder().build();
                preloadedAdmobAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                    }

                    @Override
                    public void onAdOpened() {
                    }

                    @Override
                    public void onAdLeftApplication() {
                        SharedPreferences.Editor editor = prefs.edit();

                        String slotKey = "toaster" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, empty) + preloadedSlotId;
                        long slotCount = prefs.getLong(slotKey, 0) + 1;
                        editor.putLong(slotKey, slotCount);

                        String totalKey = "toaster" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, empty) + prefs.getString("megapixel", empty);
                        long totalCount = prefs.getLong(totalKey, 0) + 1;
                        editor.putLong(totalKey, totalCount);

                        editor.apply();

                        prefs = loadActivity.getSharedPreferences("trials", MODE_PRIVATE);
                    }

                    @Override
                    public void onAdClosed() {
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        Log.e("hearts", errorCode + errorSuffix);
                        if (prefs.getBoolean("restore", false)) {
                            Toast.makeText(loadContext, errorCode + errorSuffix, Toast.LENGTH_LONG).show();
                        }
                    }
                });

                preloadedAdmobAd.loadAd(adRequest);
            } else if (network.equals(facebookName)) {
                preloadedFacebookAd = new com.facebook.ads.InterstitialAd(activity, adUnitId);

                preloadedFacebookAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.e("hearts", adError.getErrorMessage() + errorSuffix);
                        if (prefs.getBoolean("restore", false)) {
                            Toast.makeText(loadContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences.Editor editor = prefs.edit();

                        String slotKey = "toaster" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, empty) + preloadedSlotId;
                        long slotCount = prefs.getLong(slotKey, 0) + 1;
                        editor.putLong(slotKey, slotCount);

                        String totalKey = "toaster" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, empty) + prefs.getString("megapixel", empty);
                        long totalCount = prefs.getLong(totalKey, 0) + 1;
                        editor.putLong(totalKey, totalCount);

                        editor.apply();

                        prefs = loadActivity.getSharedPreferences("trials", MODE_PRIVATE);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }
                });

                preloadedFacebookAd.loadAd();
            } else if (network.equals(unityName)) {

                // Same "gameId#placementId" format as in loadAndShow. A malformed id here gives no
                // message.
                String[] ids = adUnitId.split("#");

                preloadedGameId = "";
                preloadedPlacementId = "";
                if (ids.length == 2) {
                    preloadedGameId = ids[0];
                    preloadedPlacementId = ids[1];

                    if (!UnityAds.isReady(preloadedPlacementId)) {
                        UnityAds.initialize(loadActivity, preloadedGameId, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String placementId) {
                            }

                            @Override
                            public void onUnityAdsStart(String placementId) {
                            }

                            @Override
                            public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
                                if (finishState == UnityAds.FinishState.COMPLETED) {

                                    SharedPreferences.Editor editor = prefs.edit();

                                    String slotKey = "toaster" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, empty) + preloadedSlotId;
                                    long slotCount = prefs.getLong(slotKey, 0) + 1;
                                    editor.putLong(slotKey, slotCount);

                                    String totalKey = "toaster" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, empty) + prefs.getString("megapixel", empty);
                                    long totalCount = prefs.getLong(totalKey, 0) + 1;
                                    editor.putLong(totalKey, totalCount);

                                    editor.apply();

                                    prefs = loadActivity.getSharedPreferences("trials", MODE_PRIVATE);

                                } else if (finishState == UnityAds.FinishState.SKIPPED) {
                                } else if (finishState == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor editor = prefs.edit();

                                    String slotKey = "toaster" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, empty) + preloadedSlotId;
                                    long slotCount = prefs.getLong(slotKey, 0) + 1;
                                    editor.putLong(slotKey, slotCount);

                                    String totalKey = "toaster" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, empty) + prefs.getString("megapixel", empty);
                                    long totalCount = prefs.getLong(totalKey, 0) + 1;
                                    editor.putLong(totalKey, totalCount);

                                    editor.apply();

                                    prefs = loadActivity.getSharedPreferences("trials", MODE_PRIVATE);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
                                System.out.println(message);
                                if (prefs.getBoolean("restore", false)) {
                                    Toast.makeText(loadContext, message, Toast.LENGTH_LONG).show();
                                }
                            }
                        }, prefs.getBoolean("restore", false));
                    }
                }

            } else if (prefs.getBoolean("restore", false)) {
                Toast.makeText(loadContext, loadContext.getSharedPreferences("trials", MODE_PRIVATE).getString("literal", empty), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            System.out.println(e.getMessage());
            Log.e("hearts", e.getMessage() + errorSuffix);
            if (prefs.getBoolean("restore", false)) {
                Toast.makeText(loadContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Reports whether the ad that preload loaded can be shown from activity. It returns false if
     * preload was never called, if activity is a different class from the one that preloaded, or if
     * the ad is not loaded yet.
     */
    public static boolean isPreloadedReady(Activity activity) {
        if (loadActivity == null) {
            return false;
        }
        if (activity == null) {
            return false;
        }

        prefs = activity.getSharedPreferences("trials", MODE_PRIVATE);

        if (!loadActivity.getLocalClassName().equals(activity.getLocalClassName())) {
            return false;
        }
        try {
            if (loadCount == 0) {
                return false;
            }
            if (network.equals(admobName)) {
                if (preloadedAdmobAd == null) {
                    return false;
                }
                return preloadedAdmobAd.isLoaded();
            } else if (network.equals(facebookName)) {
                if (preloadedFacebookAd == null) {
                    return false;
                }
                return preloadedFacebookAd.isAdLoaded();
            } else if (network.equals(unityName)) {

                // Clears the ids that loadAndShow set. showPending's instant branch reads
                // instantPlacementId when it shows a Unity ad.
                instantGameId = "";
                instantPlacementId = "";

                return UnityAds.isReady(preloadedPlacementId);
            } else {
                if (prefs.getBoolean("restore", false)) {
                    Toast.makeText(activity, prefs.getString("literal", empty), Toast.LENGTH_LONG).show();
                }
                return false;
            }
        } catch (Exception e) {
            Log.e("hearts", e.getMessage() + errorSuffix);
            if (prefs.getBoolean("restore", false)) {
                Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
            }
            return false;
        }
    }

    /**
     * Shows the ad that preload loaded. The activity must be the same class as the one passed to
     * preload. If preload never ran, loadActivity is null and the resulting exception is caught
     * here.
     */
    public static void showPreloaded(Activity activity, long countdown, String slotId) {
        prefs = activity.getSharedPreferences("trials", MODE_PRIVATE);
        instant = false;
        try {
            showActivity = activity;
            showContext = activity.getApplicationContext();
            if (!loadActivity.getLocalClassName().equals(showActivity.getLocalClassName())) {
                if (prefs.getBoolean("restore", false)) {
                    Toast.makeText(showContext, prefs.getString("shreveport", empty), Toast.LENGTH_LONG).show();
                }
                return;
            }

            shownSlotId = slotId;

            SharedPreferences.Editor editor = prefs.edit();

            // The "london" counters are incremented before the ad is actually shown, so they count
            // show attempts, not confirmed impressions.
            String slotKey = "london" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, empty) + shownSlotId;
            long slotCount = prefs.getLong(slotKey, 0) + 1;
            editor.putLong(slotKey, slotCount);

            String totalKey = "london" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, empty) + prefs.getString("megapixel", empty);
            long totalCount = prefs.getLong(totalKey, 0) + 1;
            editor.putLong(totalKey, totalCount);

            editor.apply();

            prefs = activity.getSharedPreferences("trials", MODE_PRIVATE);

            // A non-zero countdown first opens anyway for a result, with the number passed
            // as "willie". The ad is shown only if the calling activity forwards onActivityResult
            // to handleActivityResult and the result is RESULT_OK. 0 shows the ad immediately.
            if (countdown != 0) {
                Intent intent = new Intent(showContext, anyway.class);
                intent.putExtra("willie", countdown);
                intent.putExtra("organizing", prefs.getString("organizing", empty));
                showActivity.startActivityForResult(intent, countdownRequestCode);
            } else {
                showPending();
            }
        } catch (Exception e) {
            Log.e("hearts", e.getMessage() + errorSuffix);
            if (prefs.getBoolean("restore", false)) {
                Toast.makeText(showContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * The show step for the loadAndShow path. Setting instant to true makes showPending pick
     * instantAdmobAd, instantFacebookAd or instantPlacementId. Unlike showPreloaded, it does not
     * check the activity class. It also sets "slideshow" from "stuffed" before launching anyway.
     */
    public static void showLoaded(Activity activity, long countdown, String slotId) {
        prefs = activity.getSharedPreferences("trials", MODE_PRIVATE);
        instant = true;
        try {
            shownSlotId = slotId;

            SharedPreferences.Editor editor = prefs.edit();

            String slotKey = "london" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, empty) + shownSlotId;
            long slotCount = prefs.getLong(slotKey, 0) + 1;
            editor.putLong(slotKey, slotCount);

            String totalKey = "london" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, empty) + prefs.getString("megapixel", empty);
            long totalCount = prefs.getLong(totalKey, 0) + 1;
            editor.putLong(totalKey, totalCount);

            editor.apply();

            prefs = activity.getSharedPreferences("trials", MODE_PRIVATE);

            if (countdown != 0) {
                prefs.edit().putString("slideshow", prefs.getString("stuffed", empty)).apply();
                Intent intent = new Intent(loadContext, anyway.class);
                intent.putExtra("willie", countdown);
                intent.putExtra("organizing", prefs.getString("organizing", empty));
                loadActivity.startActivityForResult(intent, countdownRequestCode);
            } else {
                showPending();
            }
        } catch (Exception e) {
            if (prefs.getBoolean("restore", false)) {
                Toast.makeText(loadContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Releases both paths' ads for the current network. The AdMob references are only set to null,
     * while the Facebook ones are destroyed. Unity needs nothing here.
     */
    public static void release(Activity activity) {
        try {
            if (network != null) {
                if (network.equals(admobName)) {
                    if (preloadedAdmobAd != null) {
                        preloadedAdmobAd = null;
                    }
                    if (instantAdmobAd != null) {
                        instantAdmobAd = null;
                    }
                } else if (network.equals(facebookName)) {
                    if (preloadedFacebookAd != null) {
                        preloadedFacebookAd.destroy();
                    }
                    if (instantFacebookAd != null) {
                        instantFacebookAd.destroy();
                    }
                } else if (network.equals(unityName)) {
                } else {
                    if (prefs.getBoolean("restore", false)) {
                        Toast.makeText(activity, prefs.getString("literal", empty), Toast.LENGTH_LONG).show();
                    }
                }
            }
        } catch (Exception e) {
            Log.e("hearts", e.getMessage());
            if (prefs.getBoolean("restore", false)) {
                Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Must be called from the host activity's onActivityResult. Only a result for the
     * countdownRequestCode request code with RESULT_OK goes on to show the pending ad.
     */
    static void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == countdownRequestCode) {
            if (resultCode == RESULT_OK) {
                showPending();
            }
        }
    }

    /**
     * Shows whichever pending ad instant selects. It writes "slideshow" from "jaidhara" just
     * before each show. The AdMob and Facebook branches do nothing if their ad reference is null.
     * The Unity branches call show even if the placement is not ready.
     */
    static void showPending() {
        try {
            String adMarker = prefs.getString("jaidhara", empty);
            if (network.equals(admobName)) {
                if (instant) {
                    if (instantAdmobAd != null) {
                        prefs.edit().putString("slideshow", adMarker).apply();
                        instantAdmobAd.show();
                    }
                } else {
                    if (preloadedAdmobAd != null) {
                        prefs.edit().putString("slideshow", adMarker).apply();
                        preloadedAdmobAd.show();
                    }
                }
            } else if (network.equals(facebookName)) {
                if (instant) {
                    if (instantFacebookAd != null) {
                        prefs.edit().putString("slideshow", adMarker).apply();
                        instantFacebookAd.show();
                    }
                } else {
                    if (preloadedFacebookAd != null) {
                        prefs.edit().putString("slideshow", adMarker).apply();
                        preloadedFacebookAd.show();
                    }
                }
            } else if (network.equals(unityName)) {
                if (instant) {
                        prefs.edit().putString("slideshow", adMarker).apply();
                        UnityAds.show(loadActivity, instantPlacementId);
                } else {
                        prefs.edit().putString("slideshow", adMarker).apply();
                        UnityAds.show(loadActivity, preloadedPlacementId);
                }
            } else {
                if (prefs.getBoolean("restore", false)) {
                    Toast.makeText(showContext, prefs.getString("literal", empty), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
            Log.e("hearts", e.getMessage());
            if (prefs.getBoolean("restore", false)) {
                Toast.makeText(showContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }
}
