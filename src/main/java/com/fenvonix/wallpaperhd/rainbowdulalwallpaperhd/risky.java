package com.fenvonix.wallpaperhd.rainbowdulalwallpaperhd;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.List;

public class risky extends Activity {
    String empty;
    String christy;
    String cyberspace;
    String americana;
    String arxiv;
    String massive;
    String speakers;
    String immediate;
    String sivanta;
    String haashim;
    SharedPreferences.Editor cancelled;
    SharedPreferences prefs;

    /**
     * Being public with a single View parameter is the signature an android:onClick layout
     * attribute needs.
     */
    public void exits(View sitevip){
        finish();
    }

    @Override
    protected void onCreate(Bundle shikshita) {
        super.onCreate(shikshita);

        setContentView(R.layout.fruits);

        Button shanmathi = findViewById(R.id.akalmash);
        shanmathi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View akalmashv) {
                finish();
            }
        });

        // Mode 0 is MODE_PRIVATE. Every lookup below falls back to the empty string when its key
        // is absent, so no field read here is ever null.
        prefs = getSharedPreferences("trials", 0);
        empty = "";
        christy = prefs.getString("sticker", empty);
        cyberspace = prefs.getString("borrowed", empty);
        arxiv = prefs.getString("exposures", empty);
        massive = prefs.getString("wilmington", empty);
        speakers = prefs.getString("welcomes", empty);
        immediate = prefs.getString("relies", empty);
        haashim = prefs.getString("rename", empty);
        americana = prefs.getString("dirt", empty);
        sivanta = prefs.getString("ibrahim", empty);

        //Save value into the private shared prefs.
        SharedPreferences pref1 = getSharedPreferences("trials", 0);
        // This copies the "sticker" value into "slideshow" in the same file. apply() writes in the
        // background, so a read made right after may still see the old value.
        pref1.edit().putString("slideshow", christy).apply();

        //Application Title
        TextView birethe= findViewById(R.id.cords);
        birethe.setText(prefs.getString("nachiketa", empty));
        //Description of App
        TextView quality= findViewById(R.id.penny);
        quality.setText(prefs.getString("worms", empty));
        //Store link
        ImageView speciality= findViewById(R.id.stress);
        TextView displayname= findViewById(R.id.problem);
        // All eight store-link labels show the same "ampland" text. Only the title and the link
        // key differ per slot.
        displayname.setText(prefs.getString("ampland", empty));
        speciality.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link key is read at click time, not cached, so a value changed after
                // onCreate is still used.
                widescreen(risky.this,prefs.getString("husaam", empty));
            }
        });
        //Application Title 2
        TextView dakini= findViewById(R.id.expertise);
        dakini.setText(prefs.getString("impact", empty));
        //Store link 2
        ImageView ironside= findViewById(R.id.msrp);
        TextView upstream= findViewById(R.id.trilokesh);
        upstream.setText(prefs.getString("ampland", empty));
        ironside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                widescreen(risky.this,prefs.getString("fioricet", empty));
            }
        });
        //Application Title 3
        TextView barometric= findViewById(R.id.maui);
        barometric.setText(prefs.getString("yves", empty));
        //Store link 3
        ImageView triggering= findViewById(R.id.context);
        TextView overlays= findViewById(R.id.brush);
        overlays.setText(prefs.getString("ampland", empty));
        triggering.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                widescreen(risky.this,prefs.getString("dhairyash", empty));
            }
        });
        //Application Title 4
        TextView stockroom= findViewById(R.id.satvamohan);
        stockroom.setText(prefs.getString("mortgage", empty));
        //Store link 4
        ImageView advisory= findViewById(R.id.basil);
        TextView obliging= findViewById(R.id.athlete);
        obliging.setText(prefs.getString("ampland", empty));
        advisory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                widescreen(risky.this,prefs.getString("cheyenne", empty));
            }
        });
        //Application Title 5
        TextView pediatrics= findViewById(R.id.resolution);
        pediatrics.setText(prefs.getString("tackle", empty));
        //Store link 5
        ImageView caterpillar= findViewById(R.id.ramp);
        TextView correction= findViewById(R.id.resting);
        correction.setText(prefs.getString("ampland", empty));
        caterpillar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                widescreen(risky.this,prefs.getString("signaling", empty));
            }
        });
        //Application Title 6
        TextView pupillary= findViewById(R.id.qutub);
        pupillary.setText(prefs.getString("commented", empty));
        //Store link 6
        ImageView stickers= findViewById(R.id.fisheries);
        TextView technology= findViewById(R.id.vapor);
        technology.setText(prefs.getString("ampland", empty));
        stickers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                widescreen(risky.this,prefs.getString("refuse", empty));
            }
        });
        //Application Title 7 and store link 7
        TextView ensure= findViewById(R.id.unlike);
        ensure.setText(prefs.getString("rsvp", empty));
        ImageView overheads= findViewById(R.id.dandak);
        TextView brokerage= findViewById(R.id.teachers);
        brokerage.setText(prefs.getString("ampland", empty));
        overheads.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                widescreen(risky.this,prefs.getString("patron", empty));
            }
        });
        //Application Title 8
        TextView governing= findViewById(R.id.through);
        governing.setText(prefs.getString("film", empty));
        //Store link 8
        ImageView adjustments= findViewById(R.id.sterling);
        TextView avengers= findViewById(R.id.sohan);
        avengers.setText(prefs.getString("ampland", empty));
        adjustments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                widescreen(risky.this,prefs.getString("micah", empty));
            }
        });

        RelativeLayout tags=  findViewById(R.id.mainLL);
        // This runs after setContentView, so it overrides any background the layout sets.
        tags.setBackgroundColor(Color.rgb(0,0,0));

        // With no stored config, an empty one is used. The next line defaults kanishka41 to ""
        // so physicians never receives null.
        connor asset = new Gson().fromJson(prefs.getString("needless", empty), connor.class);
        if (asset == null){asset = new connor();}
        if (asset.kanishka41 == null){asset.kanishka41 ="";}
        // This runs before physicians is built and before any of the checks below.
        priya.init(risky.this);
        physicians income = new physicians(asset.kanishka41);

        // The && chain short-circuits, so priya.isDue runs only when the first four checks
        // pass. "salons" must be below 1 and "corporate" must be true. The two priya calls inside
        // run only when all five checks hold.
        if (priya.todaysShows(risky.this, cyberspace) < income.showLimit && priya.todaysClicks(this, cyberspace) < income.clickLimit && prefs.getLong("salons", 0) < 1 && prefs.getBoolean("corporate", false) && priya.isDue(risky.this, cyberspace, income.skip, income.every, income.drawLimit)){
            priya.setNetwork(income.network);
            priya.loadAndShow(income.adUnitId, risky.this, income.countdown, cyberspace);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.lindsey, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem kanchana) {
        int subramaniam = kanchana.getItemId();

        if (subramaniam == R.id.action_share) {
            Intent transitional = new Intent();
            transitional.setAction(Intent.ACTION_SEND);
            // The shared text is the "wilmington" prefix followed by this package's name. The MIME
            // type comes from "dirt".
            transitional.putExtra(Intent.EXTRA_TEXT, massive + getPackageName());
            transitional.setType(americana);
            startActivity(transitional);
            return true;
        }

        return super.onOptionsItemSelected(kanchana);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    // Opens the link in the preferred app if installed, otherwise via the fallback URL.
    public void widescreen(Context them, String guaranty) {
        // The link prefix comes from "exposures". The fallback below uses the "wilmington" prefix
        // instead.
        Intent tang = new Intent(Intent.ACTION_VIEW,Uri.parse(arxiv + guaranty));
        // 2097152 is 0x200000, the value of Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED.
        final int resetTaskFlag = 2097152;
        PackageManager narayan = them.getPackageManager();
        // When no activity resolves, the list is empty and the fallback URL is used.
        List<ResolveInfo> rockies = narayan.queryIntentActivities(tang, 0);
        int kanchana = 0;
        for(final ResolveInfo client: rockies) {
            // Only an activity from the package stored under "rename" is targeted. The first match
            // wins because of the break.
            if(client.activityInfo.applicationInfo.packageName.equals(haashim)) {
                final ActivityInfo activityInfo = client.activityInfo;
                ComponentName williams = new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name);
                // Launching into its own task with reset and clear-top brings that app's existing
                // task forward instead of stacking a new copy.
                tang.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                tang.addFlags(resetTaskFlag);
                tang.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                tang.setComponent(williams);
                kanchana = 1;
                break;
                }
        }
        if(kanchana == 0) {
            // This replaces the intent entirely, so none of the flags or component above apply to
            // the fallback. If nothing handles it, startActivity throws ActivityNotFoundException.
            tang = new Intent(Intent.ACTION_VIEW,Uri.parse(massive + guaranty));
        }
        them.startActivity(tang);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result, whatever its request code, is handed to
        // priya.handleActivityResult.
        priya.handleActivityResult(requestCode, resultCode, data);
    }
}
