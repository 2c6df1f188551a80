/*
 * Checks AppUtil.resizedBitmap2File under Robolectric's native graphics mode, so bitmaps hold real
 * pixels and the JPEG is really encoded and decoded.
 */
package com.telvanex.xpushapi.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ResizedBitmapFileTest {

    /** The photo is rotated first, then fitted within 480x480 keeping its aspect ratio, and saved as a JPEG. */
    @Test
    public void rotatedPhotoIsFittedWithinBoundsKeepingItsAspectRatio() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Bitmap photo = Bitmap.createBitmap(960, 480, Bitmap.Config.ARGB_8888);

        // Traced: 960x480 rotated by 90 becomes 480x960, and fitting within 480x480 scales it by
        // one half to 240x480.
        File file = AppUtil.resizedBitmap2File(context, photo, 90);

        assertNotNull(file);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // Reads only the header, filling in type and size without decoding the pixels.
        bounds.inJustDecodeBounds = true;
        byte[] jpeg = Files.readAllBytes(file.toPath());
        BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length, bounds);
        assertEquals("image/jpeg", bounds.outMimeType);
        assertEquals(240, bounds.outWidth);
        assertEquals(480, bounds.outHeight);
    }
}
