/*
 * Launches the app as its launcher does and checks that a config was loaded, that the gallery
 * holds three images and that the preview shows the expected first pixel. It then draws the whole
 * window into a bitmap and writes it as a PNG file.
 */
package com.fenvonix.wallpaperhd.rainbowdulalwallpaperhd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Test;

import java.io.FileOutputStream;

public class StartTest extends AppTest {
    /** The start command: opens the launcher activity and writes its window to target/start.png. */
    @Test
    public void opensGalleryWithPreview() throws Exception {
        enya activity = launch();

        assertNotNull(activity.config);
        Gallery gallery = activity.findViewById(R.id.churchill);
        assertEquals(3, gallery.getAdapter().getCount());
        ImageView preview = activity.findViewById(R.id.rumor);
        Bitmap shown = ((BitmapDrawable) preview.getDrawable()).getBitmap();
        // The preview's first pixel must be exactly this colour.
        assertEquals(Color.rgb(229, 57, 53), shown.getPixel(0, 0));

        View window = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's size after setup laid it out. createBitmap throws if
        // the width or height is 0.
        Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(screen));
        // The relative path resolves against the working directory, so a "target" folder must
        // already exist there.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
