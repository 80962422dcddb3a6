/*
 * Feeds a hand-built minimal JPEG, whose Exif block holds one orientation entry, to a_2 together
 * with a list holding only Glide's DefaultImageHeaderParser and an LruArrayPool, and expects
 * orientation 6 and type JPEG. The orientation read goes through a stream that claims no mark
 * support, and Robolectric supplies the Android classes.
 */
package com.bumptech.glide.load;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;
import java.io.ByteArrayInputStream;
import java.io.FilterInputStream;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImageHeaderParserUtilsTest {

    @Test
    public void readsTypeAndExifOrientationOfAJpegThroughGlidesParser() throws Exception {
        // SOI, then an APP1 Exif segment (big-endian TIFF) whose one IFD entry is orientation 6.
        byte[] jpeg = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE1, 0, 34, 'E', 'x', 'i', 'f', 0, 0,
                'M', 'M', 0, 42, 0, 0, 0, 8, 0, 1, 1, 0x12, 0, 3, 0, 0, 0, 1, 0, 6, 0, 0, 0, 0, 0, 0,
                (byte) 0xFF, (byte) 0xD9};
        List<ImageHeaderParser> parsers = Arrays.asList(new DefaultImageHeaderParser());
        LruArrayPool pool = new LruArrayPool();
        // A stream without mark support is wrapped, so each parser reads from the start.
        InputStream in = new FilterInputStream(new ByteArrayInputStream(jpeg)) {
            @Override public boolean markSupported() { return false; }
        };
        assertEquals(6, a_2.getOrientation(parsers, in, pool));
        // A fresh stream over the same bytes is used, since the one above was already read for the
        // orientation.
        assertEquals(ImageHeaderParser.ImageType.JPEG, a_2.getType(parsers, new ByteArrayInputStream(jpeg), pool));
    }
}
