/*
 * Checks when the app shows an ad for a slot, across three networks. Each test stores a config
 * through launchWith, launches the launcher activity and then looks in the log for a line that
 * ends in the slot's unit. countDown takes the countdown page a host started, checks its first
 * text and idles the main looper through its seconds so the timer finishes. It then hands the
 * page's result back to the host and idles again. launchShowsAd probes one gate per launch, using
 * slot 21 with a countdown of 0. Preferences last for the whole of a test, so the launches inside
 * one test add up.
 */
package com.fenvonix.wallpaperhd.rainbowdulalwallpaperhd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class AdsTest extends AppTest {
    /**
     * Each entry is a settings key, which slot() turns into the network name stored under it.
     */
    static final String[] NETWORKS = {"often", "terms", "trina"};

    static String unit(String network) {
        // For example, "trina" gives "game#placement-trina" and "often" gives "unit-often".
        return network.equals("trina") ? "game#placement-" + network : "unit-" + network;
    }

    /** A slot for network with every limit open. */
    String openSlot(String network, long countdown) {
        // Per the slot field order, this is show limit 5, click limit 5, skip 0, every 1 and draw
        // limit 99, so every chance is due.
        return slot(network, unit(network), countdown, 5, 5, 0, 1, 99);
    }

    static boolean shown(String network) {
        // The greedy ".*#" strips everything up to the last '#', so "game#placement-trina" is
        // matched as ": placement-trina". A unit without '#' is matched whole.
        return ShadowLog.getLogsForTag("AdStandIn").stream().anyMatch(log -> log.msg.endsWith(": " + unit(network).replaceAll(".*#", "")));
    }

    /** Runs the countdown page that host opened, if any, and hands its result back. */
    void countDown(Activity host) {
        // Idling first lets posted work start its activity before the intent is taken.
        // getNextStartedActivity removes the intent from the queue, so each started page is
        // handled once.
        idle();
        Intent next = shadowOf(host).getNextStartedActivity();
        // Any other started activity, or none, leaves the host untouched.
        if (next != null && next.getComponent().getClassName().equals(anyway.class.getName())) {
            anyway page = Robolectric.buildActivity(anyway.class, next).setup().get();
            // The countdown page's only view is the TextView it set as its content.
            TextView text = (TextView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
            // Before any tick the text is the message, a space and the whole seconds, e.g. "… 3".
            assertEquals(prefs().getString("organizing", null) + " " + next.getLongExtra("willie", 0), text.getText().toString());
            // Idling for exactly the countdown's seconds lets onFinish run, which sets RESULT_OK
            // and finishes the page.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(next.getLongExtra("willie", 0)));
            assertTrue(page.isFinishing());
            // This delivers the page's result code to the host as if the page had returned, and
            // the idle that follows lets the host act on it.
            shadowOf(host).receiveResult(next, shadowOf(page).getResultCode(), null);
            idle();
        }
    }

    @Test
    public void openingTheGalleryShowsTheSlot21Ad() throws Exception {
        enya activity = null;
        for (String network : NETWORKS) {
            connor config = config();
            config.kanishka21 = openSlot(network, 3);
            // A fresh launch per network reads the config just stored for it.
            activity = launchWith(config);
            countDown(activity);
            assertTrue(network, shown(network));
        }
        // AdMob goes through showLoaded, which counts the show; Unity counts its completed ad.
        assertEquals(1, priya.todaysShows(activity, activity.slot21Id));
        assertEquals(1, priya.todaysClicks(activity, activity.slot21Id));
    }

    @Test
    public void browsingShowsThePreloadedSlot22Ad() throws Exception {
        enya activity = null;
        for (String network : NETWORKS) {
            connor config = config();
            config.kanishka22 = openSlot(network, 2);
            activity = launchWith(config);
            Gallery gallery = activity.findViewById(R.id.churchill);
            // Calls getView for positions 0, 1, 2, 0, … to stand for scrolling, running any
            // countdown page after each call. It stops once the ad shows or after 20 calls.
            for (int scroll = 0; scroll < 20 && !shown(network); scroll++) {
                gallery.getAdapter().getView(scroll % 3, null, gallery);
                countDown(activity);
            }
            assertTrue(network, shown(network));
        }
        // One show per network, read through the last launch's slot id.
        assertEquals(3, priya.todaysShows(activity, activity.slot22Id));
        assertEquals(1, priya.todaysClicks(activity, activity.slot22Id));
    }

    @Test
    public void theMoreAppsPageShowsTheSlot41Ad() throws Exception {
        for (String network : NETWORKS) {
            connor config = config();
            config.kanishka41 = openSlot(network, 2);
            enya activity = launchWith(config);
            // Setting a wallpaper opens the more-apps page, which becomes the host of the slot 41
            // countdown.
            activity.findViewById(R.id.targets).performClick();
            risky page = Robolectric.buildActivity(risky.class, shadowOf(activity).getNextStartedActivity()).setup().get();
            countDown(page);
            assertTrue(network, shown(network));
        }
    }

    @Test
    public void leavingTheCountdownEarlyShowsNoAd() throws Exception {
        connor config = config();
        config.kanishka21 = openSlot("often", 3);
        enya activity = launchWith(config);
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The countdown of 3 seconds is left by Back before any of it elapses.
        ActivityController<anyway> page = Robolectric.buildActivity(anyway.class, next).setup();
        page.get().onBackPressed();
        page.pause().stop().destroy();
        // Five seconds is more than the 3-second countdown, so a timer still running would have
        // finished here. onDestroy cancels it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(page.get()).getResultCode());
        // The host must be handed the cancelled result explicitly, because the page never returned
        // one itself.
        shadowOf(activity).receiveResult(next, Activity.RESULT_CANCELED, null);
        idle();
        assertFalse(shown("often"));
    }

    /** Launches with slot 21 set to an AdMob ad shown at once; tells whether it showed. */
    boolean launchShowsAd(connor config, String slot) throws Exception {
        // Clearing the log makes shown() see only this launch.
        ShadowLog.clear();
        config.kanishka21 = slot;
        enya activity = launchWith(config);
        // A countdown of 0 starts no countdown page.
        assertNull(shadowOf(activity).getNextStartedActivity());
        return shown("often");
    }

    @Test
    public void closedGatesShowNoAd() throws Exception {
        String open = openSlot("often", 0);
        assertFalse("empty slot", launchShowsAd(config(), ""));
        // String.replace changes ",5,5," into ",five5,", so one number no longer parses and
        // physicians keeps every field at 0.
        assertFalse("malformed slot", launchShowsAd(config(), open.replace(",5,", ",five,")));

        // isDue counts every chance: the first X pass by, then every Y-th shows, below the "mile" cap.
        assertFalse("first chance skipped", launchShowsAd(config(), slot("often", unit("often"), 0, 5, 5, 1, 2, 99)));
        assertTrue("second chance", launchShowsAd(config(), slot("often", unit("often"), 0, 5, 5, 1, 2, 99)));
        assertFalse("between every second chance", launchShowsAd(config(), slot("often", unit("often"), 0, 5, 5, 1, 2, 99)));
        // By skip 1 and every 2 this fourth chance would be due, but a draw limit of 1 refuses it.
        assertFalse("mile cap", launchShowsAd(config(), slot("often", unit("often"), 0, 5, 5, 1, 2, 1)));

        // Only the "second chance" ad has shown today, so 1 show is below the limit of 3 and this
        // one shows.
        assertTrue("daily show limit not reached", launchShowsAd(config(), slot("often", unit("often"), 0, 3, 5, 0, 1, 99)));
        // Two shows have now been counted today, which meets the limit of 2.
        assertFalse("daily show limit reached", launchShowsAd(config(), slot("often", unit("often"), 0, 2, 5, 0, 1, 99)));

        connor closed = config();
        // The draw gate reads aerospace, and setting it to 0 is expected to leave "corporate"
        // false.
        closed.aerospace = 0;
        assertFalse("corporate cleared by the draw", launchShowsAd(closed, open));
        assertFalse(prefs().getBoolean("corporate", true));

        // The orbit restore marker puts the app in restore mode, which blocks the ad.
        assertFalse("restore mode", launchShowsAd(restoring(), open));
        assertTrue(prefs().getBoolean("restore", false));

        // A stored salons value of 1 closes the gate on its own, with an otherwise open config.
        prefs().edit().putLong("salons", 1).commit();
        assertFalse("salons", launchShowsAd(config(), open));
    }

    @Test
    public void anUnknownNetworkInRestoreModeOnlyTellsSo() throws Exception {
        // No ad has been preloaded or shown yet in this process.
        set(priya.class, "loadActivity", null);
        set(priya.class, "showContext", null);
        // Slot 22 names a network outside NETWORKS, in restore mode.
        connor config = restoring();
        config.kanishka22 = "other,unit-other,0,5,5,0,1,99";
        enya activity = launchWith(config);
        // Two pause and resume rounds give the app two chances to act on resume.
        for (int resume = 0; resume < 2; resume++) {
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
            InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
        }
        // The latest toast must be the text stored under "literal".
        assertEquals(prefs().getString("literal", null), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theDailyClickLimitStopsTheAd() throws Exception {
        connor config = config();
        // Click limit 1, with every other gate open.
        config.kanishka21 = slot("trina", unit("trina"), 0, 5, 1, 0, 1, 99);
        launchWith(config);
        assertTrue(shown("trina"));
        ShadowLog.clear();
        // Same config and same day: the second launch must show nothing, which the test name ties
        // to the click limit of 1.
        launchWith(config);
        assertFalse(shown("trina"));
    }
}
