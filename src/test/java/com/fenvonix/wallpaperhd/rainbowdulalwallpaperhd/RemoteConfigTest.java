/*
 * Checks how the launch syncs its config with a Firebase Realtime Database node at the path built
 * from "auth" and "scripts". The node holds a version and a config, as jovi. Locally the config is
 * kept as JSON under "needless" and its version under "picture"; the "restore" flag shows whether
 * the config was applied. read waits for one value by idling the main looper, and publish writes a
 * node. A launch with Play Services installed and a network either uploads the local config or
 * fetches a newer remote one.
 */
package com.fenvonix.wallpaperhd.rainbowdulalwallpaperhd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import org.junit.Test;

public class RemoteConfigTest extends AppTest {
    DatabaseReference remote() {
        return FirebaseDatabase.getInstance().getReference(prefs().getString("auth", "") + prefs().getString("scripts", ""));
    }

    jovi read() {
        // A one-element array lets the anonymous listener hand back its value. read returns null
        // when the node is empty or no callback ran.
        jovi[] node = new jovi[1];
        remote().addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                node[0] = dataSnapshot.getValue(jovi.class);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        idle();
        return node[0];
    }

    void publish(long version, connor config) {
        jovi node = new jovi();
        node.ombudsman = version;
        node.cheshire = config;
        remote().setValue(node);
    }

    void installPlayServices() {
        PackageInfo services = new PackageInfo();
        // The tests treat an installed package with this name as Play Services being present.
        services.packageName = "com.google.android.gms";
        shadowOf(context.getPackageManager()).installPackage(services);
    }

    String stored() {
        return prefs().getString("needless", null);
    }

    @Test
    public void firstLaunchUploadsTheConfigBuiltFromTheSettings() throws Exception {
        installPlayServices();
        launch();
        jovi uploaded = read();
        // On first launch the uploaded node carries the local version and config, with orbit taken
        // from "chen".
        assertEquals(prefs().getLong("picture", 0), uploaded.ombudsman);
        assertEquals(stored(), new Gson().toJson(uploaded.cheshire));
        assertEquals(prefs().getString("chen", null), uploaded.cheshire.orbit);
    }

    @Test
    public void aNewRemoteVersionIsFetchedStoredAndApplied() throws Exception {
        installPlayServices();
        launch();
        // Version 42 differs from the stored one, so the next launch fetches this restore-mode
        // config.
        publish(42, restoring());
        launch();
        assertEquals(42, prefs().getLong("picture", 0));
        assertEquals(new Gson().toJson(restoring()), stored());
        assertTrue(prefs().getBoolean("restore", false));

        // The next launch starts from the fetched config: same version, so nothing is fetched.
        connor changed = restoring();
        // The config changes but version 42 stays the same.
        changed.societal = "changed";
        publish(42, changed);
        launch();
        assertEquals(new Gson().toJson(restoring()), stored());
        assertTrue(prefs().getBoolean("restore", false));
    }

    @Test
    public void version999KeepsTheStoredConfig() throws Exception {
        installPlayServices();
        launch();
        String local = stored();
        long version = prefs().getLong("picture", 0);
        // A published version of 999 must leave the stored config and its version as they were,
        // with restore mode off.
        publish(999, restoring());
        launch();
        assertEquals(local, stored());
        assertEquals(version, prefs().getLong("picture", 0));
        assertFalse(prefs().getBoolean("restore", true));
    }

    @Test
    public void offlineOrWithoutPlayServicesTheStoredConfigIsApplied() throws Exception {
        // Without Play Services installed, the stored restore config is still applied, and nothing
        // reaches the database.
        storeConfig(new Gson().toJson(restoring()));
        launch();
        assertTrue(prefs().getBoolean("restore", false));
        assertNull(read());

        installPlayServices();
        ConnectivityManager network = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network stands for being offline.
        shadowOf(network).setActiveNetworkInfo(null);
        launch();
        assertTrue(prefs().getBoolean("restore", false));
        assertNull(read());
    }
}
