/*
 * Checks the app's Glide transcoders on a small solid red bitmap, with native graphics so that
 * compression and decoding produce real pixels. A bitmap must become JPEG bytes, with its input
 * recycled. A bitmap drawable must pass through the drawable transcoder to PNG bytes, and a
 * drawable without a bitmap must give null.
 */
package app.transcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.transcode.GifDrawableBytesTranscoder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TranscodersTest {
    /**
     * Glide's adapter keeps no bitmaps and recycles each one put into it, so a released
     * BitmapResource leaves its bitmap recycled.
     */
    final BitmapPoolAdapter pool = new BitmapPoolAdapter();
    final Options options = new Options();

    static Bitmap red() {
        // 8 wide by 6 high, so the width and height checks can tell the sides apart.
        Bitmap bitmap = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        return bitmap;
    }

    static Bitmap decode(Resource<byte[]> bytes) {
        return BitmapFactory.decodeByteArray(bytes.get(), 0, bytes.getSize());
    }

    @Test
    public void bitmapBecomesJpegBytesAndIsRecycled() {
        Bitmap bitmap = red();
        Resource<byte[]> bytes = new BitmapBytesTranscoder().transcode(BitmapResource.obtain(bitmap, pool), options);
        // 0xFF 0xD8 is the JPEG start-of-image marker, so the no-argument constructor compresses
        // to JPEG.
        assertEquals((byte) 0xFF, bytes.get()[0]);
        assertEquals((byte) 0xD8, bytes.get()[1]);
        assertEquals(8, decode(bytes).getWidth());
        assertTrue(bitmap.isRecycled());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Test
    public void bitmapDrawableGivesItsBitmapsBytesOtherDrawablesNone() {
        Resource drawable = new BitmapDrawableTranscoder(RuntimeEnvironment.getApplication().getResources())
                .transcode(BitmapResource.obtain(red(), pool), options);
        // PNG at quality 100 is lossless, so the pixel read back is exactly red, which JPEG would
        // not guarantee.
        DrawableBytesTranscoder transcoder = new DrawableBytesTranscoder(pool,
                new BitmapBytesTranscoder(Bitmap.CompressFormat.PNG, 100), new GifDrawableBytesTranscoder());
        Bitmap decoded = decode(transcoder.transcode(drawable, options));
        assertEquals(6, decoded.getHeight());
        assertEquals(Color.RED, decoded.getPixel(3, 3));
        // A ColorDrawable has no bitmap to give, so the transcoder must return null.
        assertNull(transcoder.transcode(new SimpleResource<Drawable>(new ColorDrawable(Color.RED)), options));
    }
}
