/*
 * Checks the more-apps page as it opens after a wallpaper is set. Its texts come from preferences,
 * an app link opens in the store when a matching store activity exists and through a fallback link
 * otherwise, the menu shares the app and Back closes the page. open reaches the page the way a
 * user does, by clicking set-as-wallpaper in the gallery and building the page from the intent the
 * gallery started.
 */
package com.fenvonix.wallpaperhd.rainbowdulalwallpaperhd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MoreAppsTest extends AppTest {
    /**
     * TEXTS and TEXT_KEYS are parallel: the i-th view must show the preference stored under the
     * i-th key, for nine pairs.
     */
    static final int[] TEXTS = {R.id.cords, R.id.penny, R.id.expertise, R.id.maui, R.id.satvamohan,
            R.id.resolution, R.id.qutub, R.id.unlike, R.id.through};
    static final String[] TEXT_KEYS = {"nachiketa", "worms", "impact", "yves", "mortgage", "tackle",
            "commented", "rsvp", "film"};
    /**
     * All eight labels show the same stored string.
     */
    static final int[] LABELS = {R.id.problem, R.id.trilokesh, R.id.brush, R.id.athlete, R.id.resting,
            R.id.vapor, R.id.teachers, R.id.sohan};

    /** The page as it opens after a wallpaper is set. */
    risky open() throws Exception {
        enya gallery = launch();
        gallery.findViewById(R.id.targets).performClick();
        return Robolectric.buildActivity(risky.class, shadowOf(gallery).getNextStartedActivity()).setup().get();
    }

    String text(risky page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheTitleDescriptionAndEightApps() throws Exception {
        risky page = open();
        for (int i = 0; i < TEXTS.length; i++) {
            assertEquals(prefs().getString(TEXT_KEYS[i], null), text(page, TEXTS[i]));
        }
        for (int label : LABELS) {
            assertEquals(prefs().getString("ampland", null), text(page, label));
        }
    }

    @Test
    public void opensWithNoStoredConfig() throws Exception {
        enya gallery = launch();
        gallery.findViewById(R.id.targets).performClick();
        // The stored config is removed after the gallery starts the page but before the page is
        // built, so the page opens with none.
        prefs().edit().remove("needless").commit();
        risky page = Robolectric.buildActivity(risky.class, shadowOf(gallery).getNextStartedActivity()).setup().get();
        assertEquals(prefs().getString("nachiketa", null), text(page, R.id.cords));
    }

    @Test
    public void anAppOpensInTheStoreAppWhenInstalledElseThroughTheFallbackLink() throws Exception {
        risky page = open();
        // With no activity to handle the store link, the click falls back to a link with no target
        // component.
        page.findViewById(R.id.msrp).performClick();
        Intent fallback = shadowOf(page).getNextStartedActivity();
        assertEquals(Uri.parse(prefs().getString("wilmington", "") + prefs().getString("fioricet", "")), fallback.getData());
        assertNull(fallback.getComponent());

        // Registers an activity in the package named by "rename" that handles VIEW intents with
        // the scheme of the "exposures" prefix.
        ComponentName store = new ComponentName(prefs().getString("rename", ""), "Store");
        IntentFilter links = new IntentFilter(Intent.ACTION_VIEW);
        links.addDataScheme(Uri.parse(prefs().getString("exposures", "")).getScheme());
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(store);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(store, links);
        page.findViewById(R.id.sterling).performClick();
        Intent inStore = shadowOf(page).getNextStartedActivity();
        // Once that activity exists, the click targets it directly with the store link.
        assertEquals(store, inStore.getComponent());
        assertEquals(Uri.parse(prefs().getString("exposures", "") + prefs().getString("micah", "")), inStore.getData());
        // The store intent must carry FLAG_ACTIVITY_NEW_TASK.
        assertTrue((inStore.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void theMenuSharesTheApp() throws Exception {
        risky page = open();
        // clickMenuItem returns true only when the menu item was handled.
        assertTrue(shadowOf(page).clickMenuItem(R.id.action_share));
        Intent share = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(prefs().getString("dirt", null), share.getType());
        // The shared text is the "wilmington" prefix followed by the package name.
        assertEquals(prefs().getString("wilmington", "") + context.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void theBackButtonClosesThePage() throws Exception {
        risky page = open();
        page.findViewById(R.id.akalmash).performClick();
        assertTrue(page.isFinishing());
    }
}
