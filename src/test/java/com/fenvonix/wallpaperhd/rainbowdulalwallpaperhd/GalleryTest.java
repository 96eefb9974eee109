/*
 * Checks the gallery activity's actions on the selected wallpaper: browsing decodes it into the
 * preview, and set-as-wallpaper, save and share each act on it. Each action that completes must
 * raise its counters in preferences and open the more-apps page next. Images are compared by their
 * pixel at (0, 0), which relies on the wallpapers differing there. select sets the gallery
 * position and idles. Because AppTest runs AsyncTasks inline, that single idle is enough for a
 * decode to reach the preview.
 */
package com.fenvonix.wallpaperhd.rainbowdulalwallpaperhd;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class GalleryTest extends AppTest {
    /**
     * Only the first two of the gallery's three images are listed. The third, wallpaper3, is named
     * directly where it is needed.
     */
    static final int[] WALLPAPERS = {R.drawable.wallpaper1, R.drawable.wallpaper2};

    int colour(int wallpaper) {
        return BitmapFactory.decodeResource(context.getResources(), wallpaper).getPixel(0, 0);
    }

    void select(enya activity, int position) {
        ((Gallery) activity.findViewById(R.id.churchill)).setSelection(position);
        // Idling delivers the results posted to the main looper, such as a finished decode.
        idle();
    }

    int preview(enya activity) {
        ImageView preview = activity.findViewById(R.id.rumor);
        return ((BitmapDrawable) preview.getDrawable()).getBitmap().getPixel(0, 0);
    }

    /** Answers the app's permission request as the user does; a grant is recorded first. */
    void answerPermission(enya activity, int result) {
        // The grant is recorded before the callback, so a permission check made from the callback
        // already sees it.
        if (result == PackageManager.PERMISSION_GRANTED) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        // Every requested permission is answered with the same result.
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, result);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    @Test
    public void browsingDecodesTheSelectedWallpaperAndCancelsAnUnfinishedDecode() throws Exception {
        enya activity = launch();
        select(activity, 1);
        assertEquals(colour(R.drawable.wallpaper2), preview(activity));

        List<Runnable> pending = new ArrayList<>();
        // From here AsyncTasks are queued in pending instead of running, so their finishing order
        // can be chosen.
        ShadowPausedAsyncTask.overrideExecutor(pending::add);
        // Selecting 0 and then 2 queues one decode for each selection.
        select(activity, 0);
        select(activity, 2);
        // The newest decode finishes first; the cancelled ones after it must not replace it.
        Collections.reverse(pending);
        pending.forEach(Runnable::run);
        idle();
        // Only the decode for position 2 may reach the preview.
        assertEquals(colour(R.drawable.wallpaper3), preview(activity));
    }

    @Test
    public void setAsWallpaperSetsTheSelectedImageCountsAndOpensTheNextPage() throws Exception {
        enya activity = launch();
        for (int position = 0; position < 2; position++) {
            select(activity, position);
            activity.findViewById(R.id.targets).performClick();
            WallpaperManager wallpapers = WallpaperManager.getInstance(context);
            // The shadow WallpaperManager keeps the bitmap set for the system screen.
            assertEquals(colour(WALLPAPERS[position]), shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM).getPixel(0, 0));
            // Both counters rise once per click: 1 after the first wallpaper, 2 after the second.
            assertEquals(position + 1, prefs().getLong("acanda", 0));
            assertEquals(position + 1, prefs().getLong("scopes", 0));
            // The two stored strings must match after a wallpaper is set.
            assertEquals(prefs().getString("cumulative", null), prefs().getString("oojam", null));
            assertEquals(risky.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    File saved(int position) {
        // Finds a file in the public Downloads folder whose name contains, e.g., "wallpaper1" for
        // position 0. It returns null when the folder is missing or holds no match.
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                .listFiles((dir, name) -> name.contains("wallpaper" + (position + 1)));
        return files == null || files.length == 0 ? null : files[0];
    }

    @Test
    public void saveCopiesTheSelectedImageIntoDownloadsOnceAllowed() throws Exception {
        enya activity = launch();
        activity.findViewById(R.id.chatting).performClick();
        // The denied request must leave nothing saved.
        answerPermission(activity, PackageManager.PERMISSION_DENIED);
        assertNull(saved(0));

        // The first wallpaper is saved twice: the second copy replaces the first.
        for (int save = 0; save < 3; save++) {
            int position = save % 2;
            select(activity, position);
            activity.findViewById(R.id.chatting).performClick();
            if (save == 0) {
                answerPermission(activity, PackageManager.PERMISSION_GRANTED);
            }
            File file = saved(position);
            try (InputStream expected = context.getResources().openRawResource(WALLPAPERS[position]);
                 InputStream actual = new FileInputStream(file)) {
                // The saved file must be a byte-for-byte copy of the raw resource.
                assertArrayEquals(expected.readAllBytes(), actual.readAllBytes());
            }
            // The MediaStore row is looked up by a display name equal to the file's absolute path,
            // and its MIME type must be image/png.
            try (Cursor row = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.MediaColumns.MIME_TYPE}, MediaStore.MediaColumns.DISPLAY_NAME + "=?",
                    new String[]{file.getAbsolutePath()}, null)) {
                assertTrue(row.moveToFirst());
                assertEquals("image/png", row.getString(0));
            }
            // Counters reach 1, 2, 3: the repeated save of the first wallpaper counts too.
            assertEquals(save + 1, prefs().getLong("struggles", 0));
            assertEquals(save + 1, prefs().getLong("abhisyanta", 0));
            assertEquals(risky.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void shareOffersTheSelectedImageThroughTheFileProvider() throws Exception {
        enya activity = launch();
        for (int position = 0; position < 2; position++) {
            select(activity, position);
            activity.findViewById(R.id.camper).performClick();
            // Only the first share asks for permission.
            if (position == 0) {
                answerPermission(activity, PackageManager.PERMISSION_GRANTED);
            }
            Intent chooser = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            // The chooser wraps the actual ACTION_SEND intent in EXTRA_INTENT.
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
            assertEquals("com.fenvonix.wallpaperhd.rainbowdulalwallpaperhd", stream.getAuthority());
            // The shared URI is read back through the content resolver and compared by its first
            // pixel.
            try (InputStream image = context.getContentResolver().openInputStream(stream)) {
                assertEquals(colour(WALLPAPERS[position]), BitmapFactory.decodeStream(image).getPixel(0, 0));
            }
        }
    }
}
