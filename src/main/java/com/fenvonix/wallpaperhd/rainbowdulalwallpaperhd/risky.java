/*
 * An activity that lists eight app entries whose titles, labels and link targets all come from the
 * private "trials" shared preferences, and opens an entry's link when its image is tapped.
 * onCreate first fills the string fields, which openLink and the share menu item later use as URL
 * prefixes, target package and MIME type, so they must be set before any tap or menu choice. At
 * the end of onCreate, a JSON config stored under "needless" builds a physicians object. Its
 * limits, checked against priya's daily counts for slot41Id, decide whether priya.loadAndShow
 * runs, and priya also receives every activity result.
 */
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
    String moreAppsMarker;
    /**
     * Passed as the id to each priya counter and scheduling call, so shows and clicks are counted
     * under whatever string the "borrowed" preference holds.
     */
    String slot41Id;
    String shareType;
    /**
     * Prefix for the link URI tried first in openLink; webPrefix is the fallback prefix there and
     * also the start of the shared text.
     */
    String storePrefix;
    String webPrefix;
    String speakers;
    String immediate;
    String sivanta;
    /**
     * Package name that openLink looks for among the apps able to open the first URI.
     */
    String storePackage;
    SharedPreferences.Editor editor;
    SharedPreferences prefs;

    /**
     * Takes a View so it has the shape of a click handler, and ends this activity the same way the
     * close button does.
     */
    public void exits(View view){
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fruits);

        Button closeButton = findViewById(R.id.akalmash);
        // Finishing removes this activity, so the user returns to whatever screen started it.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Every lookup below falls back to the empty string when its key is absent, so no field
        // read here is ever null.
        prefs = getSharedPreferences("trials", MODE_PRIVATE);
        // Kept as a field so every preference lookup, including those in the click listeners, uses
        // the same default.
        empty = "";
        moreAppsMarker = prefs.getString("sticker", empty);
        slot41Id = prefs.getString("borrowed", empty);
        storePrefix = prefs.getString("exposures", empty);
        webPrefix = prefs.getString("wilmington", empty);
        speakers = prefs.getString("welcomes", empty);
        immediate = prefs.getString("relies", empty);
        storePackage = prefs.getString("rename", empty);
        // Used as the MIME type of the share intent built in onOptionsItemSelected.
        shareType = prefs.getString("dirt", empty);
        sivanta = prefs.getString("ibrahim", empty);

        //Save value into the private shared prefs.
        // This copies the "sticker" value into "slideshow" in the same file. apply() writes in the
        // background, so a read made right after may still see the old value.
        prefs.edit().putString("slideshow", moreAppsMarker).apply();

        //Application Title
        TextView appTitle1= findViewById(R.id.cords);
        appTitle1.setText(prefs.getString("nachiketa", empty));
        //Description of App
        TextView appDescription= findViewById(R.id.penny);
        appDescription.setText(prefs.getString("worms", empty));
        //Store link
        ImageView storeLink1= findViewById(R.id.stress);
        TextView storeLabel1= findViewById(R.id.problem);
        // All eight entries show the same "ampland" label text; only titles and link keys differ
        // per entry.
        storeLabel1.setText(prefs.getString("ampland", empty));
        storeLink1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link key is read when the image is tapped, not when the screen is built, so
                // a value changed after onCreate is used on the next tap.
                openLink(risky.this,prefs.getString("husaam", empty));
            }
        });
        //Application Title 2
        TextView appTitle2= findViewById(R.id.expertise);
        appTitle2.setText(prefs.getString("impact", empty));
        //Store link 2
        ImageView storeLink2= findViewById(R.id.msrp);
        TextView storeLabel2= findViewById(R.id.trilokesh);
        storeLabel2.setText(prefs.getString("ampland", empty));
        storeLink2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLink(risky.this,prefs.getString("fioricet", empty));
            }
        });
        //Application Title 3
        TextView appTitle3= findViewById(R.id.maui);
        appTitle3.setText(prefs.getString("yves", empty));
        //Store link 3
        ImageView storeLink3= findViewById(R.id.context);
        TextView storeLabel3= findViewById(R.id.brush);
        storeLabel3.setText(prefs.getString("ampland", empty));
        storeLink3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLink(risky.this,prefs.getString("dhairyash", empty));
            }
        });
        //Application Title 4
        TextView appTitle4= findViewById(R.id.satvamohan);
        appTitle4.setText(prefs.getString("mortgage", empty));
        //Store link 4
        ImageView storeLink4= findViewById(R.id.basil);
        TextView storeLabel4= findViewById(R.id.athlete);
        storeLabel4.setText(prefs.getString("ampland", empty));
        storeLink4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLink(risky.this,prefs.getString("cheyenne", empty));
            }
        });
        //Application Title 5
        TextView appTitle5= findViewById(R.id.resolution);
        appTitle5.setText(prefs.getString("tackle", empty));
        //Store link 5
        ImageView storeLink5= findViewById(R.id.ramp);
        TextView storeLabel5= findViewById(R.id.resting);
        storeLabel5.setText(prefs.getString("ampland", empty));
        storeLink5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLink(risky.this,prefs.getString("signaling", empty));
            }
        });
        //Application Title 6
        TextView appTitle6= findViewById(R.id.qutub);
        appTitle6.setText(prefs.getString("commented", empty));
        //Store link 6
        ImageView storeLink6= findViewById(R.id.fisheries);
        TextView storeLabel6= findViewById(R.id.vapor);
        storeLabel6.setText(prefs.getString("ampland", empty));
        storeLink6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLink(risky.this,prefs.getString("refuse", empty));
            }
        });
        //Application Title 7 and store link 7
        TextView appTitle7= findViewById(R.id.unlike);
        appTitle7.setText(prefs.getString("rsvp", empty));
        ImageView storeLink7= findViewById(R.id.dandak);
        TextView storeLabel7= findViewById(R.id.teachers);
        storeLabel7.setText(prefs.getString("ampland", empty));
        storeLink7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLink(risky.this,prefs.getString("patron", empty));
            }
        });
        //Application Title 8
        TextView appTitle8= findViewById(R.id.through);
        appTitle8.setText(prefs.getString("film", empty));
        //Store link 8
        ImageView storeLink8= findViewById(R.id.sterling);
        TextView storeLabel8= findViewById(R.id.sohan);
        storeLabel8.setText(prefs.getString("ampland", empty));
        storeLink8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLink(risky.this,prefs.getString("micah", empty));
            }
        });

        RelativeLayout mainLayout=  findViewById(R.id.mainLL);
        // The background is set to black in code after every entry has been filled in.
        mainLayout.setBackgroundColor(Color.BLACK);

        // With no stored config, an empty one is used. The next line defaults kanishka41 to ""
        // so physicians never receives null.
        connor config = new Gson().fromJson(prefs.getString("needless", empty), connor.class);
        if (config == null){config = new connor();}
        if (config.kanishka41 == null){config.kanishka41 ="";}
        // priya is initialised here, before any of the priya queries in the check below.
        priya.init(risky.this);
        // The limits, skip, every, drawLimit, network, adUnitId and countdown values read below
        // all come from this object built from kanishka41.
        physicians slot = new physicians(config.kanishka41);

        // The && chain short-circuits, so priya.isDue runs only when the first four checks
        // pass. "salons" must be below 1 and "corporate" must be true. The two priya calls inside
        // run only when all five checks hold.
        if (priya.todaysShows(risky.this, slot41Id) < slot.showLimit && priya.todaysClicks(this, slot41Id) < slot.clickLimit && prefs.getLong("salons", 0) < 1 && prefs.getBoolean("corporate", false) && priya.isDue(risky.this, slot41Id, slot.skip, slot.every, slot.drawLimit)){
            // The network is set before loadAndShow, so it is in place when loading starts.
            priya.setNetwork(slot.network);
            priya.loadAndShow(slot.adUnitId, risky.this, slot.countdown, slot41Id);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.lindsey, menu);
        // Activity's default returns true, so the inflated menu is shown.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_share) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            // The shared text is webPrefix followed directly by this app's package name, with no
            // separator added.
            shareIntent.putExtra(Intent.EXTRA_TEXT, webPrefix + getPackageName());
            shareIntent.setType(shareType);
            // The intent is started directly rather than through a chooser, and returning true
            // marks the item as handled.
            startActivity(shareIntent);
            return true;
        }

        // Any other item, such as one the system adds, gets the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        // Adds nothing beyond the default pause behaviour.
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Adds nothing beyond the default resume behaviour.
        super.onResume();
    }

    // Opens the link in the preferred app if installed, otherwise via the fallback URL.
    public void openLink(Context context, String link) {
        // For a link "abc" this first builds storePrefix + "abc"; if no resolver belongs to
        // storePackage, it is replaced with webPrefix + "abc".
        Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(storePrefix + link));
        PackageManager packageManager = context.getPackageManager();
        // Lists every installed activity able to open the first URI, so the loop can look for the
        // one from storePackage.
        List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 0);
        int found = 0;
        for(final ResolveInfo info: activities) {
            if(info.activityInfo.applicationInfo.packageName.equals(storePackage)) {
                final ActivityInfo activityInfo = info.activityInfo;
                ComponentName component = new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name);
                // These flags start the target in its own task, bring that task to the front in
                // its launch state and clear activities above the target.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Setting the component makes the intent explicit, so only the matched app opens
                // it and no chooser appears.
                intent.setComponent(component);
                found = 1;
                // The first matching resolver wins; later entries from the same package are
                // ignored.
                break;
                }
        }
        if(found == 0) {
            // The fallback intent is created new, with no component or flags, so the system picks
            // any app that handles the second URI.
            intent = new Intent(Intent.ACTION_VIEW,Uri.parse(webPrefix + link));
        }
        // Both paths end here, so exactly one activity start happens per call.
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result, whatever its request code, is handed to
        // priya.handleActivityResult.
        priya.handleActivityResult(requestCode, resultCode, data);
    }
}
