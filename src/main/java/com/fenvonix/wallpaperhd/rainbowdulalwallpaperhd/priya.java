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
 * Audience Network or Unity Ads), picked by matching the string set in eating against values
 * stored in the "trials" preferences. There are two independent paths. devadatta loads and shows
 * as soon as the ad is ready (similarly = true). dunn only preloads, and consists shows the ad
 * later (similarly = false). All state is static, so each path holds at most one pending ad and a
 * new load replaces the old one.
 */
public class priya {
    public static InterstitialAd pristine;
    private static com.facebook.ads.InterstitialAd safaris;
    private static com.facebook.ads.InterstitialAd sameen;
    private static Context chemmal;
    private static Context currents;
    private static Activity lately;
    private static Activity aerobic;
    private static String superpages;
    public static String landed;
    public static String skates;
    private static InterstitialAd distressed;
    public static String domino;
    private static String flyers;
    private static String housewife;
    private static String greens;
    private static String anchorage;
    public static String biker;
    private static String belle;
    private static String kuvar;
    private static int niyath;
    private static boolean similarly = false;
    private static SharedPreferences manga;
    private static String downstairs;
    private static String prohibits;
    private static int incentive;
    private static AdRequest windshield;

    public static String trac = "";
    public static String jatin = "";

    public static String lodges = "";
    public static String dwijain = "";

    /**
     * Must run before any other call that compares superpages; a null type throws here. The value
     * is lowercased and then compared with equals, which is case-sensitive, so a stored network
     * value with upper-case letters can never match.
     */
    public static void eating(String type) {
        superpages = type.toLowerCase();
    }

    /**
     * Runs its body only while greens is null. getString never returns null here because the
     * default is "", so after the first call the stored values and niyath stay fixed for the rest
     * of the process. The date-keyed counters also rely on this call having set downstairs and
     * prohibits first; before that, replace(null, ...) throws.
     */
    public static void forbidden(Activity activity) {
        if (greens == null) {
            manga = activity.getSharedPreferences("trials", MODE_PRIVATE);

            niyath = 0;

            prohibits = "";

            kuvar = manga.getString("arrivals", prohibits);
            belle = manga.getString("paxil", prohibits);
            greens = manga.getString("terms", prohibits);
            housewife = manga.getString("often", prohibits);
            anchorage = manga.getString("trina", prohibits);

            // This parse sits outside any try. If "wrote" is absent and "paxil" is not a whole
            // number, a NumberFormatException reaches the caller. The parsed value is the request
            // code that weaving checks.
            incentive = Integer.parseInt(manga.getString("wrote", belle));

            // With downstairs "-" and prohibits "", a java.sql.Date string such as yyyy-mm-dd
            // becomes yyyymmdd. Every counter key therefore rolls over at local midnight.
            downstairs = "-";
        }
    }

    /**
     * Reads today's "london" counter for impid. consists and capable increment it each time an ad
     * is about to be shown. Returns 0 when nothing is stored.
     */
    public static long annual(Activity activity, String impid) {
        String tempInterstitialStr = "london" + new Date(System.currentTimeMillis()).toString().replace(downstairs, prohibits) + impid;
        manga = activity.getSharedPreferences("trials", MODE_PRIVATE);
        return Long.valueOf(manga.getLong(tempInterstitialStr, 0));
    }

    /**
     * Reads today's "toaster" counter for impid. The listeners increment it on a click or
     * leave-app event, or when a Unity ad finishes as COMPLETED or ERROR.
     */
    public static long sudhakar(Activity activity, String impid) {
        String tempInterstitialStr = "toaster" + new Date(System.currentTimeMillis()).toString().replace(downstairs, prohibits) + impid;
        manga = activity.getSharedPreferences("trials", MODE_PRIVATE);
        return Long.valueOf(manga.getLong(tempInterstitialStr, 0));
    }

    // Counts calls per id; true once X calls have passed, then every Y-th call while the "mile" count stays below Z.
    public static Boolean especially(Activity activity, String impid, Long X, Long Y, Long Z) {

        // The "shrek" counter is incremented and saved on every call, even when the result is
        // false. It has no date in its key, so it never resets by day.
        manga = activity.getSharedPreferences("trials", MODE_PRIVATE);
        SharedPreferences.Editor editor = manga.edit();
        String tempcounter = "shrek" + impid;
        long count = manga.getLong(tempcounter, 0) + 1;
        editor.putLong(tempcounter, count);
        editor.apply();

        manga = activity.getSharedPreferences("trials", MODE_PRIVATE);
        long playbtnAdspermin = Long.valueOf(manga.getLong("mile" + impid, 0));

        // Example: X=2, Y=3, Z=5 gives true at count 3, 6, 9, and so on, as long as "mile"+impid
        // is below 5. The modulo runs only once count > X; from then on, Y=0 throws
        // ArithmeticException. A null X, Y or Z throws on unboxing.
        long tempgeminus = count - X - 1;

        if (count > X && tempgeminus % Y == 0 && playbtnAdspermin < Z) {
            return true;
        }
        return false;
    }

    /**
     * Loads an interstitial and, when it loads, hands it to capable, which shows it directly or
     * through anyway. It writes to landed, distressed, sameen, jatin and trac, which only this
     * path reads. Any exception, including one from a null superpages, is caught and shown only
     * when "restore" is true.
     */
    public static void devadatta(String adsid, Activity activity, Long adstoshow, String impid) {
        manga = activity.getSharedPreferences("trials", MODE_PRIVATE);

        try {
            aerobic = activity;
            currents = activity;
            landed = impid;
            skates = impid;
            flyers = flyers;
            niyath++;
            // The provider branches are checked in this fixed order. A type that matches none of
            // the three does nothing here and gives no message.
            if (superpages.equals(housewife)) {
                distressed = new InterstitialAd(activity);
                distressed.setAdUnitId(adsid);

                windshield = new AdRequest.Builder().build();
                distressed.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        if (distressed != null) {
                            // adstoshow is forwarded as interstitial_num, so 0 shows the ad at
                            // once and any other value goes through anyway first.
                            capable(aerobic, adstoshow, impid);
                        }
                    }

                    @Override
                    public void onAdOpened() {
                    }

                    @Override
                    public void onAdLeftApplication() {
                        // Each click adds 1 to two counters for today: one keyed by landed and one
                        // keyed by the "megapixel" string, which acts as a shared total across
                        // ids.
                        SharedPreferences.Editor editor = manga.edit();

                        String tempInterstitialStr = "toaster" + new Date(System.currentTimeMillis()).toString().replace(downstairs, prohibits) + landed;
                        long ad = manga.getLong(tempInterstitialStr, 0) + 1;
                        editor.putLong(tempInterstitialStr, ad);

                        String tempToasterStr = "toaster" + new Date(System.currentTimeMillis()).toString().replace(downstairs, prohibits) + manga.getString("megapixel", prohibits);
                        long toaster = manga.getLong(tempToasterStr, 0) + 1;
                        editor.putLong(tempToasterStr, toaster);

                        editor.apply();

                        manga = aerobic.getSharedPreferences("trials", MODE_PRIVATE);
                    }

                    @Override
                    public void onAdClosed() {
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        System.out.println(errorCode + kuvar);
                        if (manga.getBoolean("restore", false)) {
                            Toast.makeText(currents, errorCode + kuvar, Toast.LENGTH_LONG).show();
                        }
                    }
                });

                distressed.loadAd(windshield);
            } else if (superpages.equals(greens)) {

                sameen = new com.facebook.ads.InterstitialAd(activity, adsid);

                sameen.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        System.out.println(adError.getErrorMessage());
                        if (manga.getBoolean("restore", false)) {
                            Toast.makeText(currents, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        if (sameen != null) {
                            // The Facebook ad is shown directly on load and does not go through
                            // capable. So it adds no "london" count and never launches anyway.
                            sameen.show();
                        }
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences.Editor editor = manga.edit();

                        String tempInterstitialStr = "toaster" + new Date(System.currentTimeMillis()).toString().replace(downstairs, prohibits) + landed;
                        long ad1 = manga.getLong(tempInterstitialStr, 0) + 1;
                        editor.putLong(tempInterstitialStr, ad1);

                        String tempToasterStr = "toaster" + new Date(System.currentTimeMillis()).toString().replace(downstairs, prohibits) + manga.getString("megapixel", prohibits);
                        long toaster = manga.getLong(tempToasterStr, 0) + 1;
                        editor.putLong(tempToasterStr, toaster);

                        editor.apply();

                        manga = aerobic.getSharedPreferences("trials", MODE_PRIVATE);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }
                });

                sameen.loadAd();
            } else if (superpages.equals(anchorage)) {
                // The Unity id must be exactly "gameId#placementId". With no '#' or more than one,
                // both ids stay empty and only the "literal" message is shown.
                String[] ids = adsid.split("#");

                jatin = "";
                trac = "";
                if (ids.length == 2) {
                    jatin = ids[0].toString();
                    trac = ids[1].toString();

                    // initialize runs only when the placement is not yet ready. If it is already
                    // ready, this call shows nothing, because only onUnityAdsReady triggers the
                    // show.
                    if (!UnityAds.isReady(trac)) {
                        UnityAds.initialize(aerobic, jatin, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String placementId) {
                                if (placementId.equals(trac)) {
                                    UnityAds.show(aerobic, trac);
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

                                    SharedPreferences.Editor editor = manga.edit();

                                    String tempInterstitialStr = "toaster" + new Date(System.currentTimeMillis()).toString().replace(downstairs, prohibits) + landed;
                                    long ad = manga.getLong(tempInterstitialStr, 0) + 1;
                                    editor.putLong(tempInterstitialStr, ad);

                                    String tempToasterStr = "toaster" + new Date(System.currentTimeMillis()).toString().replace(downstairs, prohibits) + manga.getString("megapixel", prohibits);
                                    long toaster = manga.getLong(tempToasterStr, 0) + 1;
                                    editor.putLong(tempToasterStr, toaster);

                                    editor.apply();

                                    manga = aerobic.getSharedPreferences("trials", MODE_PRIVATE);

                                } else if (finishState == UnityAds.FinishState.SKIPPED) {
                                } else if (finishState == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor editor = manga.edit();

                                    String tempInterstitialStr = "toaster" + new Date(System.currentTimeMillis()).toString().replace(downstairs, prohibits) + landed;
                                    long ad = manga.getLong(tempInterstitialStr, 0) + 1;
                                    editor.putLong(tempInterstitialStr, ad);

                                    String tempToasterStr = "toaster" + new Date(System.currentTimeMillis()).toString().replace(downstairs, prohibits) + manga.getString("megapixel", prohibits);
                                    long toaster = manga.getLong(tempToasterStr, 0) + 1;
                                    editor.putLong(tempToasterStr, toaster);

                                    editor.apply();

                                    manga = aerobic.getSharedPreferences("trials", MODE_PRIVATE);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
                                System.out.println(message);
                                if (manga.getBoolean("restore", false)) {
                                    Toast.makeText(currents, message, Toast.LENGTH_LONG).show();
                                }
                            }
                        }, manga.getBoolean("restore", false));
                    }

                } else {

                    if (manga.getBoolean("restore", false)) {
                        Toast.makeText(currents, manga.getString("literal", prohibits), Toast.LENGTH_LONG).show();
                    }
                }
            }

        } catch (Exception e) {
            System.out.println(e.getMessage());
            if (manga.getBoolean("restore", false)) {
                Toast.makeText(currents, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Preloads an interstitial without showing it. consists shows it later through lumber. It sets
     * aerobic, which compensate and consists compare by activity class name, and it increments
     * niyath, which compensate requires to be above 0.
     */
    public static void dunn(String interstitial_ad, Activity activity, String impid) {
        manga = activity.getSharedPreferences("trials", MODE_PRIVATE);
        try {
            aerobic = activity;
            currents = activity;
            flyers = flyers;
            domino = impid;
            skates = impid;
            niyath++;
            if (superpages.equals(housewife)) {
                pristine = new InterstitialAd(activity);
                pristine.setAdUnitId(interstitial_ad);

                windshield = new AdRequest.Builder().build();
                pristine.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                    }

                    @Override
                    public void onAdOpened() {
                    }

                    @Override
                    public void onAdLeftApplication() {
                        SharedPreferences.Editor editor = manga.edit();

                        String tempInterstitialStr = "toaster" + new Date(System.currentTimeMillis()).toString().replace(downstairs, prohibits) + domino;
                        long ad = manga.getLong(tempInterstitialStr, 0) + 1;
                        editor.putLong(tempInterstitialStr, ad);

                        String tempToasterStr = "toaster" + new Date(System.currentTimeMillis()).toString().replace(downstairs, prohibits) + manga.getString("megapixel", prohibits);
                        long toaster = manga.getLong(tempToasterStr, 0) + 1;
                        editor.putLong(tempToasterStr, toaster);

                        editor.apply();

                        manga = aerobic.getSharedPreferences("trials", MODE_PRIVATE);
                    }

                    @Override
                    public void onAdClosed() {
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        Log.e("hearts", errorCode + kuvar);
                        if (manga.getBoolean("restore", false)) {
                            Toast.makeText(currents, errorCode + kuvar, Toast.LENGTH_LONG).show();
                        }
                    }
                });

                pristine.loadAd(windshield);
            } else if (superpages.equals(greens)) {
                safaris = new com.facebook.ads.InterstitialAd(activity, interstitial_ad);

                safaris.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.e("hearts", adError.getErrorMessage() + kuvar);
                        if (manga.getBoolean("restore", false)) {
                            Toast.makeText(currents, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences.Editor editor = manga.edit();

                        String tempInterstitialStr = "toaster" + new Date(System.currentTimeMillis()).toString().replace(downstairs, prohibits) + domino;
                        long ad1 = manga.getLong(tempInterstitialStr, 0) + 1;
                        editor.putLong(tempInterstitialStr, ad1);

                        String tempToasterStr = "toaster" + new Date(System.currentTimeMillis()).toString().replace(downstairs, prohibits) + manga.getString("megapixel", prohibits);
                        long toaster = manga.getLong(tempToasterStr, 0) + 1;
                        editor.putLong(tempToasterStr, toaster);

                        editor.apply();

                        manga = aerobic.getSharedPreferences("trials", MODE_PRIVATE);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }
                });

                safaris.loadAd();
            } else if (superpages.equals(anchorage)) {

                // Same "gameId#placementId" format as in devadatta. A malformed id here gives no
                // message.
                String[] ids = interstitial_ad.split("#");

                lodges = "";
                dwijain = "";
                if (ids.length == 2) {
                    lodges = ids[0].toString();
                    dwijain = ids[1].toString();

                    if (!UnityAds.isReady(dwijain)) {
                        UnityAds.initialize(aerobic, lodges, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String placementId) {
                            }

                            @Override
                            public void onUnityAdsStart(String placementId) {
                            }

                            @Override
                            public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
                                if (finishState == UnityAds.FinishState.COMPLETED) {

                                    SharedPreferences.Editor editor = manga.edit();

                                    String tempInterstitialStr = "toaster" + new Date(System.currentTimeMillis()).toString().replace(downstairs, prohibits) + domino;
                                    long ad = manga.getLong(tempInterstitialStr, 0) + 1;
                                    editor.putLong(tempInterstitialStr, ad);

                                    String tempToasterStr = "toaster" + new Date(System.currentTimeMillis()).toString().replace(downstairs, prohibits) + manga.getString("megapixel", prohibits);
                                    long toaster = manga.getLong(tempToasterStr, 0) + 1;
                                    editor.putLong(tempToasterStr, toaster);

                                    editor.apply();

                                    manga = aerobic.getSharedPreferences("trials", MODE_PRIVATE);

                                } else if (finishState == UnityAds.FinishState.SKIPPED) {
                                } else if (finishState == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor editor = manga.edit();

                                    String tempInterstitialStr = "toaster" + new Date(System.currentTimeMillis()).toString().replace(downstairs, prohibits) + domino;
                                    long ad = manga.getLong(tempInterstitialStr, 0) + 1;
                                    editor.putLong(tempInterstitialStr, ad);

                                    String tempToasterStr = "toaster" + new Date(System.currentTimeMillis()).toString().replace(downstairs, prohibits) + manga.getString("megapixel", prohibits);
                                    long toaster = manga.getLong(tempToasterStr, 0) + 1;
                                    editor.putLong(tempToasterStr, toaster);

                                    editor.apply();

                                    manga = aerobic.getSharedPreferences("trials", MODE_PRIVATE);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
                                System.out.println(message);
                                if (manga.getBoolean("restore", false)) {
                                    Toast.makeText(currents, message, Toast.LENGTH_LONG).show();
                                }
                            }
                        }, manga.getBoolean("restore", false));
                    }
                }

            } else if (manga.getBoolean("restore", false)) {
                Toast.makeText(currents, currents.getSharedPreferences("trials", MODE_PRIVATE).getString("literal", prohibits), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            System.out.println(e.getMessage());
            Log.e("hearts", e.getMessage() + kuvar);
            if (manga.getBoolean("restore", false)) {
                Toast.makeText(currents, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Reports whether the ad preloaded by dunn can be shown from activity. It returns false if
     * dunn was never called, if activity is a different class from the one that preloaded, or if
     * the ad is not loaded yet.
     */
    public static boolean compensate(Activity activity) {
        if (aerobic == null) {
            return false;
        }
        if (activity == null) {
            return false;
        }

        manga = activity.getSharedPreferences("trials", MODE_PRIVATE);

        if (!aerobic.getLocalClassName().equals(activity.getLocalClassName())) {
            return false;
        }
        try {
            if (niyath == 0) {
                return false;
            }
            if (superpages.equals(housewife)) {
                if (pristine == null) {
                    return false;
                }
                return pristine.isLoaded();
            } else if (superpages.equals(greens)) {
                if (safaris == null) {
                    return false;
                }
                return safaris.isAdLoaded();
            } else if (superpages.equals(anchorage)) {

                // Clears the ids that devadatta set. lumber's similarly branch reads trac when it
                // shows a Unity ad.
                jatin = "";
                trac = "";

                return UnityAds.isReady(dwijain);
            } else {
                if (manga.getBoolean("restore", false)) {
                    Toast.makeText(activity, manga.getString("literal", prohibits), Toast.LENGTH_LONG).show();
                }
                return false;
            }
        } catch (Exception e) {
            Log.e("hearts", e.getMessage() + kuvar);
            if (manga.getBoolean("restore", false)) {
                Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
            }
            return false;
        }
    }

    /**
     * Shows the ad preloaded by dunn. The activity must be the same class as the one passed to
     * dunn. If dunn never ran, aerobic is null and the resulting exception is caught here.
     */
    public static void consists(Activity activity, long interstitial_num, String impid) {
        manga = activity.getSharedPreferences("trials", MODE_PRIVATE);
        similarly = false;
        try {
            lately = activity;
            chemmal = activity.getApplicationContext();
            if (!aerobic.getLocalClassName().equals(lately.getLocalClassName())) {
                if (manga.getBoolean("restore", false)) {
                    Toast.makeText(chemmal, manga.getString("shreveport", prohibits), Toast.LENGTH_LONG).show();
                }
                return;
            }

            biker = impid;

            SharedPreferences.Editor editor = manga.edit();

            // The "london" counters are incremented before the ad is actually shown, so they count
            // show attempts, not confirmed impressions.
            String tempInterstitialStr = "london" + new Date(System.currentTimeMillis()).toString().replace(downstairs, prohibits) + biker;
            long ad1 = manga.getLong(tempInterstitialStr, 0) + 1;
            editor.putLong(tempInterstitialStr, ad1);

            String tempToasterStr = "london" + new Date(System.currentTimeMillis()).toString().replace(downstairs, prohibits) + manga.getString("megapixel", prohibits);
            long toaster = manga.getLong(tempToasterStr, 0) + 1;
            editor.putLong(tempToasterStr, toaster);

            editor.apply();

            manga = activity.getSharedPreferences("trials", MODE_PRIVATE);

            // A non-zero interstitial_num first opens anyway for a result, with the number passed
            // as "willie". The ad is shown only if the calling activity forwards onActivityResult
            // to weaving and the result is RESULT_OK. 0 shows the ad immediately.
            if (interstitial_num != 0) {
                Intent intent = new Intent(chemmal, anyway.class);
                intent.putExtra("willie", interstitial_num);
                intent.putExtra("organizing", manga.getString("organizing", prohibits));
                lately.startActivityForResult(intent, incentive);
            } else {
                lumber();
            }
        } catch (Exception e) {
            Log.e("hearts", e.getMessage() + kuvar);
            if (manga.getBoolean("restore", false)) {
                Toast.makeText(chemmal, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * The show step for the devadatta path. Setting similarly to true makes lumber pick
     * distressed, sameen or trac. Unlike consists, it does not check the activity class. It also
     * sets "slideshow" from "stuffed" before launching anyway.
     */
    public static void capable(Activity activity, long interstitial_num, String impid) {
        manga = activity.getSharedPreferences("trials", MODE_PRIVATE);
        similarly = true;
        try {
            biker = impid;

            SharedPreferences.Editor editor = manga.edit();

            String tempInterstitialStr = "london" + new Date(System.currentTimeMillis()).toString().replace(downstairs, prohibits) + biker;
            long ad = manga.getLong(tempInterstitialStr, 0) + 1;
            editor.putLong(tempInterstitialStr, ad);

            String tempToasterStr = "london" + new Date(System.currentTimeMillis()).toString().replace(downstairs, prohibits) + manga.getString("megapixel", prohibits);
            long toaster = manga.getLong(tempToasterStr, 0) + 1;
            editor.putLong(tempToasterStr, toaster);

            editor.apply();

            manga = activity.getSharedPreferences("trials", MODE_PRIVATE);

            if (interstitial_num != 0) {
                manga.edit().putString("slideshow", manga.getString("stuffed", prohibits)).apply();
                Intent intent = new Intent(currents, anyway.class);
                intent.putExtra("willie", interstitial_num);
                intent.putExtra("organizing", manga.getString("organizing", prohibits));
                aerobic.startActivityForResult(intent, incentive);
            } else {
                lumber();
            }
        } catch (Exception e) {
            if (manga.getBoolean("restore", false)) {
                Toast.makeText(currents, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Releases both paths' ads for the current network. The AdMob references are only set to null,
     * while the Facebook ones are destroyed. Unity needs nothing here.
     */
    public static void knox(Activity activity) {
        try {
            if (superpages != null) {
                if (superpages.equals(housewife)) {
                    if (pristine != null) {
                        pristine = null;
                    }
                    if (distressed != null) {
                        distressed = null;
                    }
                } else if (superpages.equals(greens)) {
                    if (safaris != null) {
                        safaris.destroy();
                    }
                    if (sameen != null) {
                        sameen.destroy();
                    }
                } else if (superpages.equals(anchorage)) {
                } else {
                    if (manga.getBoolean("restore", false)) {
                        Toast.makeText(activity, manga.getString("literal", prohibits), Toast.LENGTH_LONG).show();
                    }
                }
            }
        } catch (Exception e) {
            Log.e("hearts", e.getMessage());
            if (manga.getBoolean("restore", false)) {
                Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Must be called from the host activity's onActivityResult. Only a result for the incentive
     * request code with RESULT_OK goes on to show the pending ad.
     */
    static void weaving(int requestCode, int resultCode, Intent data) {
        if (requestCode == incentive) {
            if (resultCode == RESULT_OK) {
                lumber();
            }
        }
    }

    /**
     * Shows whichever pending ad similarly selects. It writes "slideshow" from "jaidhara" just
     * before each show. The AdMob and Facebook branches do nothing if their ad reference is null.
     * The Unity branches call show even if the placement is not ready.
     */
    static void lumber() {
        try {
            String tempSlideshow = manga.getString("jaidhara", prohibits);
            if (superpages.equals(housewife)) {
                if (similarly) {
                    if (distressed != null) {
                        manga.edit().putString("slideshow", tempSlideshow).apply();
                        distressed.show();
                    }
                } else {
                    if (pristine != null) {
                        manga.edit().putString("slideshow", tempSlideshow).apply();
                        pristine.show();
                    }
                }
            } else if (superpages.equals(greens)) {
                if (similarly) {
                    if (sameen != null) {
                        manga.edit().putString("slideshow", tempSlideshow).apply();
                        sameen.show();
                    }
                } else {
                    if (safaris != null) {
                        manga.edit().putString("slideshow", tempSlideshow).apply();
                        safaris.show();
                    }
                }
            } else if (superpages.equals(anchorage)) {
                if (similarly) {
                        manga.edit().putString("slideshow", tempSlideshow).apply();
                        UnityAds.show(aerobic, trac);
                } else {
                        manga.edit().putString("slideshow", tempSlideshow).apply();
                        UnityAds.show(aerobic, dwijain);
                }
            } else {
                if (manga.getBoolean("restore", false)) {
                    Toast.makeText(chemmal, manga.getString("literal", prohibits), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
            Log.e("hearts", e.getMessage());
            if (manga.getBoolean("restore", false)) {
                Toast.makeText(chemmal, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }
}
