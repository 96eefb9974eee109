package com.fenvonix.wallpaperhd.rainbowdulalwallpaperhd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;
import com.unity3d.ads.UnityAds;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Field;
import java.util.Collection;

/** Starts the app as its launcher does, with the database and the ad SDKs fresh for each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    Context context;

    @Before
    public void freshProcess() throws Exception {
        context = RuntimeEnvironment.getApplication();
        set(FirebaseDatabase.class, "instance", null);
        set(UnityAds.class, "initialized", false);
        set(UnityAds.class, "listener", null);
        ((Collection<?>) get(UnityAds.class, "placements")).clear();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    static Object get(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }

    static void set(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    SharedPreferences prefs() {
        return context.getSharedPreferences("trials", Context.MODE_PRIVATE);
    }

    /** A config stored by an earlier sync, at a version above the settings' own. */
    void storeConfig(String json) {
        prefs().edit().putString("needless", json).putLong("picture", 100).commit();
    }

    /** A config with every gate open and no ad slot; the first launch decodes the settings. */
    connor config() throws Exception {
        if (!prefs().contains("chen")) {
            launch();
        }
        connor config = new connor();
        config.orbit = prefs().getString("chen", null);
        config.aerospace = 99;
        config.samgram = config.cameron = 1;
        return config;
    }

    /** A config that puts the app in restore mode, so that its being applied shows. */
    connor restoring() throws Exception {
        connor config = config();
        config.orbit = prefs().getString("thangarajan", null);
        return config;
    }

    /** A slot string for the network that the settings name under networkKey. */
    String slot(String networkKey, String unit, long countdown, long showLimit, long clickLimit, long skip, long every, long drawLimit) {
        return prefs().getString(networkKey, null) + "," + unit + "," + countdown + "," + showLimit + ","
                + clickLimit + "," + skip + "," + every + "," + drawLimit;
    }

    enya launchWith(connor config) throws Exception {
        storeConfig(new Gson().toJson(config));
        return launch();
    }

    enya launch() throws Exception {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return (enya) activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
