/*
 * Shows a horizontal gallery of bundled images with a large preview, and lets the user set the
 * selected one as wallpaper, save it to Downloads, or share it through a FileProvider. On create
 * it loads key/value settings from an encoded raw resource into the "trials" preferences, copies
 * many of those keys into string fields, and resets per-launch counters. It then settles on a
 * config: JSON under "needless" with its version under "picture", built locally when absent and
 * compared against a version in Firebase Realtime Database, which is refetched when the two
 * differ. applyConfig and the gallery, resume and selection handlers read that stored config and
 * the preference counters to decide whether the priya calls run, so they depend on onCreate having
 * filled the preferences first.
 */
package com.fenvonix.wallpaperhd.rainbowdulalwallpaperhd;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Random;

public class enya extends Activity implements
        AdapterView.OnItemSelectedListener, View.OnClickListener {

    /**
     * The selected position of this strip indexes both thumbIds for the thumbnail and imageIds for
     * every action on the full image.
     */
    private Gallery gallery;
    /**
     * Built from R.array.kaman while thumbIds comes from R.array.joints, so the two arrays must
     * resolve the same number of names in the same order for a position to mean the same image in
     * both.
     */
    private ArrayList<Integer> imageIds;
    private ArrayList<Integer> thumbIds;
    /**
     * Receives the decoded full image from looksmart.onPostExecute.
     */
    private ImageView preview;
    /**
     * The decode in flight for the latest selection; cancelled on a new selection or on destroy,
     * and cleared by onPostExecute through setLoadTask.
     */
    private looksmart loadTask;
    jovi fetched;
    /**
     * Recycled by onPostExecute when the next decoded image replaces it.
     */
    private Bitmap currentBitmap;
    /**
     * These strings are filled from the preferences in onCreate after the raw settings are loaded,
     * and serve as path parts, content columns, marker values and slot keys, so each stays empty
     * when the raw settings lack its key.
     */
    String impedance, mimeTypeColumn, pathSeparator, acdbline, empty, resourceType, moreAppsMarker, chicken;
    String dateColumn, pathColumn, shareSuffix, saveSuffix, maverick, sivanta, siddharth, launchMarker, restoreOrbit;
    String imageName, adMarker, countdownMarker, slot11Id, errorSuffix, defaultOrbit, mediaType, shareFolder, databasePath;
    String numberDefault, slot12Id, slot21Id, slot22Id, landlord, slot31Id, slot32Id, slot41Id, slot42Id, xenical;
    String chooserTitle;
    boolean realise;
    /**
     * 1 means save then recordShare, 2 means share; remembered while the permission prompt is open
     * and replayed in onRequestPermissionsResult.
     */
    int pendingAction;
    SharedPreferences.Editor editor;
    jovi remoteData, uploadNode;

    connor config, localConfig, mLocalConfig;
    /**
     * 0 until the first scroll-triggered attempt in getView; it chooses between the samgram and
     * cameron thresholds.
     */
    long rotations = 0;
    /**
     * Counts onResume calls since onCreate reset it.
     */
    long resumeCount = 0;
    /**
     * Counts getView calls since the last scroll-triggered attempt.
     */
    int scrollCount = 0;
    /**
     * Drawn once per launch in 1..drawRange and compared with config.aerospace in applyConfig.
     */
    long randomLimit, namacharya;
    long limit;
    SharedPreferences prefs;
    int permissionRequestCode;
    FirebaseDatabase database;
    DatabaseReference remoteRef;
    boolean remoteLoaded, selectionLocked;
    Long remoteVersion, storedVersion;
    /**
     * Parsed from the same "cooker" key as limit, so both hold the same number; also passed as the
     * PNG quality in shareImage.
     */
    int drawRange;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        resumeCount = 0;
        rotations = 0;

        // All state lives in the private "trials" preferences; every write goes through editor and
        // apply, after which prefs is fetched again.
        prefs = getSharedPreferences("trials", MODE_PRIVATE);
        editor = prefs.edit();
        // Must run before the getString calls below, since it writes the keys they read.
        loadSettingsFromRaw();

        empty = "";
        numberDefault = prefs.getString("paxil", empty);
        impedance = prefs.getString("prateep", empty);
        acdbline = prefs.getString("faris", empty);

        slot11Id = prefs.getString("tajdar", empty);
        slot12Id = prefs.getString("kanhaiya", empty);
        launchMarker = prefs.getString("indication", empty);

        slot21Id = prefs.getString("balvindrabalvinder", empty);
        slot22Id = prefs.getString("suggested", empty);
        landlord = prefs.getString("botswana", empty);

        slot31Id = prefs.getString("been", empty);
        slot32Id = prefs.getString("last", empty);
        moreAppsMarker = prefs.getString("sticker", empty);

        slot41Id = prefs.getString("borrowed", empty);
        slot42Id = prefs.getString("discharged", empty);
        databasePath = prefs.getString("auth", empty);
        adMarker = prefs.getString("jaidhara", empty);

        countdownMarker = prefs.getString("stuffed", empty);
        restoreOrbit = prefs.getString("thangarajan",empty);
        defaultOrbit = prefs.getString("chen",empty);
        errorSuffix = prefs.getString("arrivals",empty);
        mediaType = prefs.getString("east", empty);

        shareFolder = prefs.getString("gangesh",empty);
        maverick = prefs.getString("sayam", empty);
        sivanta = prefs.getString("ibrahim", empty);
        siddharth = prefs.getString("effect",empty);
        pathSeparator = prefs.getString("leicester",empty);

        shareSuffix = prefs.getString("gross",empty);
        saveSuffix = prefs.getString("render", empty);
        pathColumn = prefs.getString("alfa", empty);
        dateColumn = prefs.getString("aggressive", empty);
        mimeTypeColumn = prefs.getString("scaled", empty);

        impedance = prefs.getString("prateep", empty);
        chicken = prefs.getString("bookstores", empty);
        resourceType = prefs.getString("lodging", empty);
        chooserTitle = prefs.getString("amir", empty);

        // These keys fall back to numberDefault, which falls back to the empty default. If neither
        // is set, parseLong and parseInt throw, so the raw settings must supply them.
        limit = Long.parseLong(prefs.getString("cooker", numberDefault));
        namacharya = Long.parseLong(prefs.getString("interpro", numberDefault));
        // Same string as limit, e.g. "10" gives limit 10 and drawRange 10.
        drawRange = Integer.parseInt(prefs.getString("cooker", numberDefault));
        int versionCode = 0;

        try {
            versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        scrollCount = 0;
        // Runs before any other priya call made by applyConfig, showAdIfReady or onResume.
        priya.init(this);

        // nextInt needs drawRange > 0. The result is in 1..drawRange, e.g. 1..10 when drawRange
        // is 10.
        randomLimit = new Random().nextInt(drawRange) +  1;


        editor = prefs.edit();
        // onResume later compares "slideshow" against acdbline and countdownMarker.
        editor.putString("slideshow", launchMarker);
        // "finance" grows by one on each launch, while "acanda", "struggles" and "freedom" are
        // reset so they count within this launch only.
        editor.putLong("finance", 1+ prefs.getLong("finance", 0));
        editor.putLong("acanda", 0);
        editor.putLong("struggles", 0);
        editor.putLong("freedom", 0);
        // Each slot gets its own random value in 1..drawRange under "mile" + its key.
        editor.putLong("mile" + slot11Id, new Random().nextInt(drawRange) + 1);

        editor.putLong("mile" + slot12Id, new Random().nextInt(drawRange) + 1);

        editor.putLong("mile" + slot21Id, new Random().nextInt(drawRange) + 1);
        editor.putLong("mile" + slot22Id, new Random().nextInt(drawRange) + 1);


        editor.putLong("mile" + slot31Id, new Random().nextInt(drawRange) + 1);

        editor.putLong("mile" + slot32Id, new Random().nextInt(drawRange) + 1);

        editor.putLong("mile" + slot41Id, new Random().nextInt(drawRange) + 1);
        editor.putLong("mile" + slot42Id, new Random().nextInt(drawRange) + 1);

        // "corporate" starts true each launch and applyConfig may clear it. "restore" is written
        // false here, so the toasts below that check it only show once applyConfig has set it
        // true.
        editor.putBoolean("corporate", true);
        editor.putBoolean("restore", false);
        // Copies the "workshops" value into "organizing".
        editor.putString("organizing", prefs.getString("workshops", empty));
        editor.apply();
        prefs = getSharedPreferences("trials", MODE_PRIVATE);
        // The gallery is set up before any config exists on a first launch, so getView must cope
        // with empty "needless" JSON.
        setupViews();

        Gson gson = new Gson();
        // Empty when no config was ever stored; then storedVersion stays 0.
        String json = prefs.getString("needless", empty);

        remoteData = new jovi();
        storedVersion = 0L;
        if(!json.equals(empty)) {
            remoteData.cheshire = gson.fromJson(json, connor.class);
            storedVersion = prefs.getLong("picture", 0L);
            remoteData.ombudsman = storedVersion;
        }


        // A storedVersion of 0 means no config was stored yet. A local one is built from the raw
        // settings and treated as version limit.
        if (storedVersion== 0) {

            saveConfigLocally();
            storedVersion = limit;
        }

        // Offline, the stored config is applied only if its version reaches limit, e.g. with limit
        // 10 a stored 12 applies while a stored 5 leaves the slots untouched.
        if (!isNetworkConnected()) {
            if(storedVersion >= limit) applyConfig();

        } else {

            try {
                if (isPlayServicesAvailable(this)) {
                    remoteVersion = null;
                    database = FirebaseDatabase.getInstance();
                    // Points at the same "ombudsman" child that the listener below reads.
                    remoteRef = database.getReference(databasePath + prefs.getString("scripts", empty)).child("ombudsman");
                    remoteLoaded = false;

                    // The path is databasePath followed by the "scripts" preference; its
                    // "ombudsman" child holds the config version.
                    DatabaseReference ref = database.getReference(databasePath + prefs.getString("scripts", empty)).child("ombudsman");

                    ref.addListenerForSingleValueEvent(new ValueEventListener() {

                        @Override

                        public void onDataChange(DataSnapshot dataSnapshot) {
                            remoteLoaded = true;

                            // getValue gives null when the node does not exist yet.
                            remoteVersion = dataSnapshot.getValue(Long.class);

                            if (remoteVersion == null) {
                                // With no remote node, the local defaults are uploaded with
                                // version limit and the remote version is taken as limit, which
                                // equals storedVersion when the local config was also built at
                                // limit.
                                uploadConfig();
                                remoteVersion = limit;

                            }
                            // Equal versions apply the stored config; a remote value of 999
                            // applies it when storedVersion reaches limit; any other mismatch,
                            // e.g. stored 10 against remote 11, fetches the whole node first.
                            if(remoteVersion.equals(storedVersion)) {

                                applyConfig();
                            }
                            else if (remoteVersion == 999 && (storedVersion >= limit)) {

                                applyConfig();
                            } else {
                                fetchRemoteConfig();
                            }
                        }

                        @Override

                        public void onCancelled(DatabaseError databaseError) {
                            // A cancelled read falls back to the same rule as the offline case.
                            remoteLoaded = true;
                            SharedPreferences prefs = getSharedPreferences("trials", MODE_PRIVATE);
                            if(prefs.getBoolean("restore",false))
                                Toast.makeText(enya.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();

                            if(storedVersion >= limit) applyConfig();
                        }

                    });

                } else {

                    if(prefs.getBoolean("restore",false))
                        Toast.makeText(enya.this, "visually", Toast.LENGTH_LONG).show();
                    // Play services missing, or any exception while setting up the read, falls
                    // back to the offline rule too.
                    if(storedVersion >= limit) applyConfig();
                }
            } catch (Exception e) {

                if(prefs.getBoolean("restore",false))
                    Toast.makeText(enya.this, e.getMessage(), Toast.LENGTH_LONG).show();
                if(storedVersion >= limit) applyConfig();
            }
        }
    }
    private void requestStoragePermission() {

        // The result arrives in onRequestPermissionsResult, which acts on pendingAction whatever
        // the request code.
        ActivityCompat.requestPermissions(enya.this, new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        }, permissionRequestCode);

    }
    /**
     * Builds the same defaults as saveConfigLocally, wraps them in a jovi with ombudsman set to
     * limit, and writes it at the parent path, so the "ombudsman" child read in onCreate becomes
     * limit.
     */
    private void uploadConfig() {
        localConfig = new connor();
        // Unlike the numeric keys in onCreate, these have no fallback, so parseLong throws
        // NumberFormatException when the raw settings lack "kidding", "lakshmigopal", "japa" or
        // "merriam".
        localConfig.aerospace = Long.parseLong(prefs.getString("kidding",empty));
        localConfig.grinding = 0;

        localConfig.samgram = Long.parseLong(prefs.getString("lakshmigopal", empty));
        localConfig.cameron = Long.parseLong(prefs.getString("japa", empty));
        localConfig.albion = Long.parseLong(prefs.getString("merriam", empty));
        localConfig.societal = prefs.getString("doll", empty);

        localConfig.infinite =  prefs.getString("workers", empty);
        localConfig.obliged =  prefs.getString("quilting", empty);
        localConfig.orbit =  defaultOrbit;

        // Every slot string starts empty, so physicians parses "" for each slot until a remote
        // config supplies one.
        localConfig.kanishka11 = empty;

        localConfig.kanishka12 = empty;

        localConfig.kanishka21 = empty;

        localConfig.kanishka22 = empty;

        localConfig.kanishka31 = empty;

        localConfig.kanishka32 = empty;

        localConfig.kanishka41 = empty;
        localConfig.kanishka42 = empty;


        // This local shadows the field of the same name, so the field is not set here.
        jovi  uploadNode = new jovi();
        uploadNode.ombudsman = limit;
        uploadNode.cheshire = localConfig;

        database.getReference(databasePath + prefs.getString("scripts", empty)).setValue(uploadNode);

    }

    /**
     * Stores the defaults as JSON under "needless" with version limit under "picture", so later
     * launches find a stored config and skip this.
     */
    private void saveConfigLocally() {
        localConfig = new connor();

        localConfig.aerospace = Long.parseLong(prefs.getString("kidding",empty));
        localConfig.grinding = 0;

        localConfig.samgram = Long.parseLong(prefs.getString("lakshmigopal", empty));
        localConfig.cameron = Long.parseLong(prefs.getString("japa", empty));
        localConfig.albion = Long.parseLong(prefs.getString("merriam", empty));
        localConfig.societal = prefs.getString("doll", empty);

        localConfig.infinite=prefs.getString("workers", empty);
        localConfig.obliged = prefs.getString("quilting", empty);
        localConfig.orbit = defaultOrbit;

        localConfig.kanishka11 = empty;

        localConfig.kanishka12 = empty;


        localConfig.kanishka21 = empty;

        localConfig.kanishka22 = empty;



        localConfig.kanishka31 = empty;

        localConfig.kanishka32 = empty;



        localConfig.kanishka41 = empty;
        localConfig.kanishka42 = empty;

        Gson gson = new Gson();
        String configJson = gson.toJson(localConfig);
        editor.putLong("picture",  limit);

        editor.putString("needless", configJson);
        editor.apply();
        prefs = getSharedPreferences("trials", MODE_PRIVATE);
    }

    /**
     * Reads the whole node as a jovi; when present, its cheshire is stored as the config JSON and
     * its ombudsman as the version, and then applied. A null snapshot value leaves the stored
     * config and nothing is applied.
     */
    private void fetchRemoteConfig() {

        DatabaseReference ref = database.getReference(databasePath + prefs.getString("scripts", empty));

        ref.addListenerForSingleValueEvent(new ValueEventListener() {

            @Override

            public void onDataChange(DataSnapshot dataSnapshot) {// Method to retrieve the data from firebase database
                fetched = dataSnapshot.getValue(jovi.class);
                if (fetched != null) {
                    editor = prefs.edit();
                    Gson gson = new Gson();
                    String jsonFetched = gson.toJson(fetched.cheshire);
                    editor.putString("needless", jsonFetched);
                    editor.putLong("picture", fetched.ombudsman);
                    editor.apply();
                    prefs = getSharedPreferences("trials", MODE_PRIVATE);
                    applyConfig();
                }
            }

            @Override

            public void onCancelled(DatabaseError databaseError) {
                // A failed fetch only shows the toast; the stored config is not applied on this
                // path.
                Toast.makeText(enya.this, "presently", Toast.LENGTH_LONG).show();
            }

        });


    }

    /**
     * Requires "needless" to hold config JSON with a non-null orbit, which saveConfigLocally or
     * fetchRemoteConfig ensure before the calls in onCreate.
     */
    private void applyConfig() {
        Gson gson = new Gson();
        config = gson.fromJson(prefs.getString("needless", empty), connor.class);

        // Ads below require "corporate" to be true, and it is cleared when randomLimit exceeds
        // aerospace. With aerospace 3 and drawRange 10, it stays true for draws 1..3, about 3
        // launches in 10.
        if(randomLimit > config.aerospace ) {
            editor.putBoolean("corporate", false);
            editor.apply();
            prefs = getSharedPreferences("trials", MODE_PRIVATE);
        }


        // A match with restoreOrbit sets "restore" and skips both slots; otherwise slot 21 may
        // show at once and slot 22 is preloaded.
        if( config.orbit.equals(restoreOrbit)) {
            editor.putBoolean("restore", true);
            editor.apply();
            prefs = getSharedPreferences("trials", MODE_PRIVATE);
        } else {


            // A null slot string is replaced with "" before physicians parses it.
            if(config.kanishka21 == null) config.kanishka21="";
            physicians slot21 = new physicians(config.kanishka21);
            // Slot 21 runs only when today's shows and clicks for slot21Id are below the slot's
            // limits, "salons" is below 1, "corporate" is true and isDue agrees.
            if (        (priya.todaysShows(this, slot21Id) < slot21.showLimit) &&
                    (priya.todaysClicks(this, slot21Id) < slot21.clickLimit) &&
                    ((prefs.getLong("salons" , 0)) < 1) &&
                    (prefs.getBoolean("corporate", false)) &&
                    (priya.isDue(this, slot21Id, slot21.skip, slot21.every, slot21.drawLimit)) ){
                priya.setNetwork(slot21.network);
                priya.loadAndShow(slot21.adUnitId, this, slot21.countdown, slot21Id);
            }


            if(config.kanishka22 == null) config.kanishka22="";
            physicians slot22 = new physicians(config.kanishka22);
            // Slot 22 is only preloaded here, without the isDue check; showAdIfReady and onResume
            // use it later.
            if (
                    (priya.todaysShows(this, slot22Id) <  slot22.showLimit) &&
                            (priya.todaysClicks(this, slot22Id) < slot22.clickLimit) &&
                            ((prefs.getLong("salons" , 0)) < 1) &&
                            (prefs.getBoolean("corporate", false)) ){
                priya.setNetwork(slot22.network);
                priya.preload(slot22.adUnitId, this, slot22Id);
            }

        }

    }
    /**
     * Only write permission is checked, though the request also asks for read.
     */
    public  boolean hasStoragePermission() {
        return ContextCompat.checkSelfPermission(enya.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Static setters used by looksmart to update the activity it holds.
     */
    static void setCurrentBitmap(enya imageShower, Bitmap bitmap) {
        imageShower.currentBitmap = bitmap;
    }

    static void setLoadTask(enya imageShower, looksmart loadTask) {
        imageShower.loadTask = loadTask;
    }

    /**
     * On success the result is set and recordWallpaperSet runs; an IOException is only logged, so
     * nothing is recorded.
     */
    private void setAsWallpaper(int position) {
        try (InputStream in = getResources().openRawResource(imageIds.get(position))) {
            setWallpaper(in);
            setResult(RESULT_OK);
            recordWallpaperSet();
        } catch (IOException e) {
            Log.e("ridge", e.getMessage());
        }
    }

    /**
     * Called from getView on scroll thresholds; repeats the slot 22 checks from applyConfig, adds
     * isDue and requires a preloaded item to be ready before showing it.
     */
    private void showAdIfReady() {
        // Unlike getView, this parse is not null-checked, so it relies on a config having been
        // stored.
        config = new Gson().fromJson(prefs.getString("needless", empty), connor.class);
        if(config.kanishka22 == null) config.kanishka22="";
        physicians slot22 = new physicians(config.kanishka22);

        if (
                (priya.todaysShows(this, slot22Id) < slot22.showLimit) &&
                        (priya.todaysClicks(this, slot22Id) < slot22.clickLimit) &&
                        ((prefs.getLong("salons" , 0)) < 1) &&
                        (prefs.getBoolean("corporate", false)) &&
                        (priya.isDue(this, slot22Id, slot22.skip, slot22.every, slot22.drawLimit)) &&
                        (priya.isPreloadedReady(this) )){

            priya.showPreloaded(enya.this, slot22.countdown, slot22Id);
        }

    }

    private void loadImageIds() {

        // 24 is only the starting capacity; the lists grow to however many names resolve.
        thumbIds = new ArrayList<Integer>(24);
        imageIds = new ArrayList<Integer>(24);
        final Resources resources = getResources();
        final String packageName = getApplication().getPackageName();

        collectImageIds(resources, packageName,
                R.array.kaman, R.array.joints);
    }

    /**
     * Names that do not resolve give id 0 and are skipped, so one missing name shifts every later
     * position in that list.
     */
    private void collectImageIds(Resources resources, String packageName,
                                 int masterIdsId, int theJointsId) {
        final String[] masterIds = resources.getStringArray(masterIdsId);
        for (final String nameOfResource : masterIds) {
            int resourceId = resources.getIdentifier(nameOfResource,
                    resourceType, packageName);
            if (resourceId != 0)
                imageIds.add(resourceId);
        }

        final String[] joints = resources.getStringArray(theJointsId);
        for (final String nameOfResource : joints) {
            int resourceId = resources.getIdentifier(nameOfResource,
                    resourceType, packageName);
            if (resourceId != 0)
                thumbIds.add(resourceId);
        }
    }

    /**
     * Copies "cumulative" into "oojam", bumps "acanda" (reset each launch) and "scopes" (kept
     * across launches), then starts risky.
     */
    public void recordWallpaperSet() {
        editor = prefs.edit();
        String cumulative = prefs.getString("cumulative", empty);
        editor.putString("oojam", cumulative );
        editor.putLong("acanda", 1+ prefs.getLong("acanda" , 0));
        editor.putLong("scopes", 1+ prefs.getLong("scopes" , 0));
        editor.apply();

        prefs = getSharedPreferences("trials", MODE_PRIVATE);
        Intent moreAppsIntent = new Intent(this, risky.class);

        startActivity(moreAppsIntent);
    }


    /**
     * Must run after saveImageToDownloads, because imageName is set there. "struggles" is reset on
     * each launch; "abhisyanta" is not.
     */
    public void recordShare() {
        editor = prefs.edit();
        String creole = prefs.getString("creole", empty);
        String payouts= prefs.getString("payouts", empty);
        // The same parts saveImageToDownloads appends after the Downloads directory and separator,
        // with creole in front.
        String trends = creole + payouts + sivanta + imageName + maverick + saveSuffix;
        editor.putString("oojam", trends);

        editor.putLong("struggles", 1+ prefs.getLong("struggles" , 0));
        editor.putLong("abhisyanta", 1+ prefs.getLong("abhisyanta" , 0));

        editor.apply();
        prefs = getSharedPreferences("trials", MODE_PRIVATE);

        Intent moreAppsIntent = new Intent(this, risky.class);

        startActivity(moreAppsIntent);
    }

    @Override
    public void onClick(View v) {

        // targets sets the wallpaper, chatting saves then records, camper shares; below Android M
        // there is no runtime permission check.
        switch (v.getId()) {
            case R.id.targets:
                setAsWallpaper(gallery.getSelectedItemPosition());
                break;
            case R.id.chatting:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (hasStoragePermission()) {
                        if (saveImageToDownloads(gallery.getSelectedItemPosition())) recordShare();
                    } else {

                        pendingAction = 1;

                        requestStoragePermission();
                    }
                } else {
                    if (saveImageToDownloads(gallery.getSelectedItemPosition())) recordShare();
                }
                break;
            case R.id.camper:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (hasStoragePermission()) {
                        shareImage(gallery.getSelectedItemPosition());
                    } else {

                        pendingAction = 2;

                        requestStoragePermission();
                    }
                } else {
                    shareImage(gallery.getSelectedItemPosition());
                }
                break;

        }
    }

    /**
     * Decodes the full image, writes it as PNG into a subfolder of the cache directory, turns that
     * file into a content URI through FileProvider and offers it in a chooser with read access
     * granted.
     */
    private void shareImage(int position){
        InputStream in = getResources().openRawResource(imageIds.get(position));
        Bitmap bitmap = BitmapFactory.decodeStream(in);
        try {
            in.close();
            File file = new File(getCacheDir(),  shareFolder);
            file.mkdirs();
            // The file is written at file + pathSeparator + ..., and read back below as file2 /
            // mediaType + maverick + shareSuffix, the same path.
            FileOutputStream fOut = new FileOutputStream(file +  pathSeparator + mediaType + maverick + shareSuffix);
            // PNG is lossless and ignores the quality argument, so drawRange has no effect on the
            // output.
            bitmap.compress(Bitmap.CompressFormat.PNG, drawRange, fOut);
            fOut.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        File file2 = new File(getCacheDir(), shareFolder);
        File newFile = new  File(file2, mediaType + maverick + shareSuffix);
        // getUriForFile throws IllegalArgumentException when the file lies outside the paths
        // configured for this authority.
        Uri contentUri = FileProvider.getUriForFile(enya.this, "com.fenvonix.wallpaperhd.rainbowdulalwallpaperhd", newFile);


        if (contentUri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            shareIntent.setDataAndType(contentUri, getContentResolver().getType(contentUri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            startActivity(Intent.createChooser(shareIntent, chooserTitle));
        }
    }

    @Override
    protected void onDestroy() {

        // priya is released before the activity is torn down, then any unfinished decode is
        // cancelled.
        priya.release(enya.this);
        super.onDestroy();

        if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
            loadTask.cancel(true);
            loadTask = null;
        }
    }

    @Override
    public void onItemSelected(AdapterView parent, View v, int position, long id) {

        // Any unfinished decode is cancelled so only the newest selection can reach the preview.
        if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
            loadTask.cancelDecode();
        }
        if (!selectionLocked) {
            loadTask = (looksmart) new looksmart(this).execute(position);
        }
    }
    @Override
    public void onNothingSelected(AdapterView parent) {
    }

    @Override
    protected void onResume() {

        super.onResume();
        prefs = getSharedPreferences("trials", MODE_PRIVATE);

        resumeCount++;

        boolean stay = false;
        String marker = prefs.getString("slideshow", empty);

        if(marker.equals(acdbline))
            stay = false;


        // The first onResume, which follows onCreate, skips this block, so the slot 22 preload
        // here only runs when the user returns, e.g. from risky or a share chooser.
        if((resumeCount > 1)) {
            // On the second resume stay always ends true, and on later ones too.
            if (resumeCount == 2) {
                marker = prefs.getString("slideshow", empty);
                if (marker.equals(countdownMarker))
                    stay = !stay;
                stay = true;
            }
            if (resumeCount > 2) {
                stay = true;
            }
            if (stay) {
                // Relies on config having been set earlier by applyConfig, showAdIfReady or
                // getView.
                if (config.kanishka22 == null) config.kanishka22 = "";
                physicians slot22 = new physicians(config.kanishka22);


                if (
                        (priya.todaysShows(this, slot22Id) < slot22.showLimit) &&
                                (priya.todaysClicks(this, slot22Id) < slot22.clickLimit) &&
                                ((prefs.getLong("salons", 0)) < 1) &&
                                (prefs.getBoolean("corporate", false))) {

                    // When isPreloadedReady holds, the calls run only if preloadedSlotId differs
                    // from slot22Id.
                    if (priya.isPreloadedReady(this)) {
                        if (!priya.preloadedSlotId.equals(slot22Id)) {

                            priya.release(this);
                            priya.setNetwork(slot22.network);
                            priya.preload(slot22.adUnitId, enya.this, slot22Id);
                        }
                    } else {
                        // With nothing preloaded, slot 22 is preloaded under its own network.
                        priya.setNetwork(slot22.network);
                        priya.preload(slot22.adUnitId, enya.this, slot22Id);
                    }
                }
            }
            if(!stay) finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result, write permission, is checked; on denial the pending action is
        // dropped.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (pendingAction == 1) {
                if (saveImageToDownloads(gallery.getSelectedItemPosition())) recordShare();
            }
            if (pendingAction == 2) {
                shareImage(gallery.getSelectedItemPosition());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result is handed to priya without calling super.
        priya.handleActivityResult(requestCode, resultCode, data);
    }

    /**
     * Takes the name at this position from R.array.kaman, builds a Downloads path from preference
     * parts and copies the raw resource bytes there; returns true only when the copy finishes.
     */
    private boolean saveImageToDownloads(int position) {

        InputStream in = getResources().openRawResource(imageIds.get(position));
        Bitmap bitmap = BitmapFactory.decodeStream(in);
        String[] arr=getResources().getStringArray(R.array.kaman);
        imageName = arr[position];
        String destinationDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        String pathToWrite = destinationDir + pathSeparator;
        String folderName = prefs.getString("payouts", empty);
        pathToWrite = pathToWrite + folderName + sivanta + imageName + maverick + saveSuffix;

        File file = new File(pathToWrite);
        // The bytes copied come from the resource looked up by imageName, not from the bitmap
        // decoded above.
        int drawableId = getResources().getIdentifier(imageName, resourceType, getPackageName());
        InputStream image = getResources().openRawResource(drawableId);

        try {
            in.close();
            copyStream(image, file);
            return true;
        } catch(IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Creates parent directories, copies in 1024-byte chunks until read returns no more data,
     * closes both streams even on failure and then registers the file with MediaStore.
     */
    public void copyStream(InputStream input, File output) throws IOException {
        output.getParentFile().mkdirs();
        output.createNewFile();
        // Replaces an existing file at this path.
        OutputStream out = new FileOutputStream(output);
        try {
            byte[] buf = new byte[1024];
            int len;
            while((len=input.read(buf))>0){
                out.write(buf,0,len);
            }
        } finally {
            input.close();
            out.close();
        }
        registerMediaImage(output);
    }


    private void registerMediaImage (final File mediaFile) {
        ContentValues values = new ContentValues();
        values.put(sivanta + pathColumn, mediaFile.getAbsolutePath());
        values.put(mimeTypeColumn, mediaType + "/*");
        values.put(dateColumn, System.currentTimeMillis());
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * Returns true when the directory exists or mkdirs creates it, and false only when creation
     * fails.
     */
    public static boolean ensureDirectory(String dirPath) {
        File f = new File(dirPath);
        if (!f.exists()) {
            if (!f.mkdirs()) {

                Log.e("large :: ", "nayath");

                return false;
            }
        }
        return true;
    }

    /**
     * An image adapter to provide image views.
     */
    private class ImageAdapter extends BaseAdapter {

        /**
         * The count comes from thumbIds, and both item and id are just the position.
         */
        private LayoutInflater mLayoutInflater;
        enya activity;

        ImageAdapter(enya imageShower) {
            activity = imageShower;
            mLayoutInflater = imageShower.getLayoutInflater();
        }

        public int getCount() {
            return activity.thumbIds.size();
        }

        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Each getView call counts as one scroll step. With samgram 10 the first attempt comes
            // at scrollCount 16; afterwards, with cameron 20, one comes every 21 calls.
            scrollCount ++;
            // Gson returns null for the empty string, so before any config is stored the counting
            // goes on without attempts.
            config = new Gson().fromJson(prefs.getString("needless", empty), connor.class);
            if(config != null) {
                if (rotations == 0) {
                    if (activity.scrollCount - 5 > config.samgram) {
                        activity.showAdIfReady();
                        activity.scrollCount = 0;
                        rotations++;

                    }
                } else if (activity.scrollCount > (config.cameron)) {
                    activity.showAdIfReady();
                    activity.scrollCount = 0;
                    rotations++;
                }
            }

            ImageView imageView;
            if (convertView == null) {
                imageView = (ImageView) mLayoutInflater.inflate(
                        R.layout.adipex, parent, false);

            } else {
                imageView = (ImageView) convertView;
            }
            int res = activity.thumbIds.get(position);
            imageView.setImageResource(res);
            Drawable thumbDrawable = imageView.getDrawable();
            if (thumbDrawable != null) {
                thumbDrawable.setDither(true);
            } else {
                Log.e("rockford", String.format("chipset", res, position));
            }


            return imageView;
        }
    }

    /**
     * True only when Play services report SUCCESS.
     */
    public boolean isPlayServicesAvailable(Context context) {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = googleApiAvailability.isGooglePlayServicesAvailable(context);
        return resultCode == ConnectionResult.SUCCESS;
    }

    // Decodes the bundled settings file and stores its key/value pairs in the preferences.
    private String loadSettingsFromRaw() {
        // The whole resource is read in one call into a buffer sized from available(), then
        // decoded with xorDecode using a key built by xorEncode from two constant strings.
        BufferedReader in = null;
        try {
            InputStream resourceReader = getResources().openRawResource(R.raw.alive);
            in = new BufferedReader(new InputStreamReader(resourceReader));
            char[] buffer = new char[resourceReader.available()];
            in.read(buffer);
            in.close();
            String encoded = new String(buffer);
            String decoded = xorDecode(encoded, xorEncode("com.fenvonix.wallpaperhd.rainbowdulalwallpaperhdgoogle", "dhrepapllawlaludwobniar.dhrepapllaw.wobniar.moc"));

            editor = prefs.edit();
            String[] lines = decoded.split("\n");
            // Each line is split on double quotes, so a line like "a": "b" gives segments "", "a",
            // ": ", "b", storing key a with value b; lines with fewer than four segments are
            // ignored.
            for(int i=0; i<lines.length; i ++) {
                String[] segments = lines[i].split("\"");
                if(segments.length > 3) {
                    String key = segments[1];
                    String value = segments[3];

                    editor.putString(key, value);
                }
            }
            editor.apply();
            prefs = getSharedPreferences("trials", MODE_PRIVATE);

        } catch (IOException e) {
            Log.e("ContentValues", e.getMessage());
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    Log.e("ContentValues", e.getMessage());
                }
            }
        }
        // The return value is always "", and onCreate ignores it.
        return "";
    }
    private void setupViews() {
        scrollCount = 0;
        setContentView(R.layout.sane);
        loadImageIds();
        setContentView(R.layout.sane);

        gallery = findViewById(R.id.churchill);
        gallery.setAdapter(new ImageAdapter(this));
        gallery.setOnItemSelectedListener(this);
        gallery.setCallbackDuringFling(false);
        findViewById(R.id.targets).setOnClickListener(this);
        findViewById(R.id.chatting).setOnClickListener(this);
        findViewById(R.id.camper).setOnClickListener(this);
        preview = findViewById(R.id.rumor);
    }

    /**
     * Decodes one full image off the main thread in ARGB_8888 without dithering; cancelDecode
     * stops both the decode and the task.
     */
    class looksmart extends AsyncTask<Integer, Void, Bitmap> {

        BitmapFactory.Options options;
        enya activity;

        looksmart(enya imageShower) {

            activity = imageShower;
            options = new BitmapFactory.Options();
            options.inDither = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        void cancelDecode() {
            options.requestCancelDecode();
            super.cancel(true);
        }

        @Override
        protected Bitmap doInBackground(Integer... params) {

            if (isCancelled()) {

                return null;
            }
            try {

                // An OutOfMemoryError yields null, which leaves the preview unchanged.
                return BitmapFactory.decodeResource(activity.getResources(), activity.imageIds.get(params[0]), options);
            } catch (OutOfMemoryError e) {

                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap b) {

            if (b == null)
                return;

            // mCancel is set by requestCancelDecode, so a bitmap finished after cancellation is
            // recycled instead of shown.
            if (isCancelled() || options.mCancel) {
                b.recycle();

                return;
            }
            // The bitmap shown before is recycled before the new one takes its place in the
            // preview and in currentBitmap.
            if (activity.currentBitmap != null) {

                activity.currentBitmap.recycle();
            }
            ImageView imageView = activity.preview;
            imageView.setImageBitmap(b);
            enya.setCurrentBitmap(activity, b);
            Drawable drawable = imageView.getDrawable();

            drawable.setFilterBitmap(true);

            drawable.setDither(true);
            imageView.postInvalidate();
            // Clearing loadTask means onItemSelected and onDestroy find no task left to cancel.
            enya.setLoadTask(activity, null);
        }
    }


    // Simple XOR encoding functions.
    private static String xorEncode(String str, String key){
        // Each char is XORed with the key char at the same index, the key doubled until long
        // enough, and written as at least two lowercase hex digits, e.g. 'a' (0x61) with 'b'
        // (0x62) gives "03".
        String encString="";
        while(key.length()<str.length()){
            key+=key;
        }
        int strInt,keyInt,encInt;
        for(int i=0;i<str.length();++i){
            strInt = str.charAt(i);
            keyInt = key.charAt(i);
            encInt = strInt^keyInt;
            String hex = Integer.toHexString(encInt);
            if (hex.length()<2) hex = 0+hex;
            if(i==0)encString=hex;
            else encString+=hex;
        }
        return encString;
    }
    private static String xorDecode(String str, String key){
        // Reverses xorEncode for two-digit pairs: each pair is parsed as hex and XORed with key
        // char i/2, e.g. "03" with 'b' gives 0x61, 'a'.
        StringBuilder decString= new StringBuilder();
        while(key.length() < (str.length() / 2)){
            key += key;
        }
        int strInt;
        int keyInt;
        int decInt;
        for(int i=0; i < str.length(); i += 2){
            strInt = Integer.parseInt(str.substring(i,i+2),16);
            keyInt = key.charAt(i/2);
            decInt = strInt^keyInt;
            decString.append(Character.toString((char) decInt));
        }
        return decString.toString();
    }


    /**
     * True only when an active network exists and reports itself connected.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        return ni != null && ni.isConnected();
    }
}
