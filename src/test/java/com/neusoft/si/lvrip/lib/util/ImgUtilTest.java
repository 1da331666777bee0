/*
 * Checks that ImgUtil.toBase64, given a content Uri, returns the Base64 of the picture as a
 * quality-80 JPEG. Robolectric draws with native graphics, so the expected bytes are real encoder
 * output.
 */
package com.neusoft.si.lvrip.lib.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImgUtilTest {
    /** A picture that stays above 100 KB is compressed no lower than quality 80. */
    @Test
    public void largePictureStopsAtQuality80() throws Exception {
        int[] pixels = new int[480 * 800];
        Random random = new Random(1);
        for (int i = 0; i < pixels.length; i++) {
            // The pixels are opaque random colours from a fixed seed. Noise compresses badly, so
            // the picture stays large, and each run gives the same bytes.
            pixels[i] = 0xff000000 | random.nextInt(0x1000000);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(pixels, 480, 800, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        ByteArrayOutputStream quality80 = new ByteArrayOutputStream();
        // The expected JPEG is made from the decoded PNG, not the first bitmap, so it starts from
        // the pixels that the stored bytes yield.
        BitmapFactory.decodeByteArray(png.toByteArray(), 0, png.size()).compress(Bitmap.CompressFormat.JPEG, 80, quality80);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Uri photo = Uri.parse("content://photos/1");
        // Each read of the Uri gets a fresh stream, so the method may open it more than once.
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(photo, () -> new ByteArrayInputStream(png.toByteArray()));
        String sent = ImgUtil.toBase64(activity, photo, new View(activity));
        // Base64.DEFAULT breaks lines, so the output matches only with the same flags.
        assertEquals(Base64.encodeToString(quality80.toByteArray(), Base64.DEFAULT), sent);
    }
}
