/*
 * Glide transcoder that turns a Drawable into bytes by its runtime type. Bitmap drawables go to
 * the bitmap encoder, GIF drawables go to the GIF encoder, and any other drawable yields null.
 */
package app.transcode;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import com.bumptech.glide.load.resource.gif.GifDrawable;

public final class DrawableBytesTranscoder implements ResourceTranscoder<Drawable, byte[]> {
    public final BitmapPool bitmapPool;
    public final ResourceTranscoder<Bitmap, byte[]> bitmapEncoder;
    public final ResourceTranscoder<GifDrawable, byte[]> gifEncoder;

    public DrawableBytesTranscoder(BitmapPool bitmapPool, ResourceTranscoder<Bitmap, byte[]> bitmapBytesEncoder, ResourceTranscoder<GifDrawable, byte[]> gifBytesEncoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapEncoder = bitmapBytesEncoder;
        this.gifEncoder = gifBytesEncoder;
    }

    @Override
    public Resource<byte[]> transcode(Resource<Drawable> toTranscode, Options options) {
        Drawable drawable = toTranscode.get();
        if (drawable instanceof BitmapDrawable) {
            // The drawable's bitmap is wrapped in a BitmapResource tied to the pool, so recycling
            // that resource returns the bitmap to the pool.
            return bitmapEncoder.transcode(BitmapResource.obtain(((BitmapDrawable) drawable).getBitmap(), bitmapPool), options);
        } else if (drawable instanceof GifDrawable) {
            return gifEncoder.transcode(toGifResource(toTranscode), options);
        } else {
            // Callers must handle null for any drawable that is neither a BitmapDrawable nor a
            // GifDrawable.
            return null;
        }
    }

    /**
     * Reinterprets the same resource object without copying, so recycling the result recycles the
     * original Drawable resource.
     */
    public static Resource<GifDrawable> toGifResource(Resource<Drawable> resource) {
        // This unchecked cast holds only because transcode has already checked that the drawable
        // is a GifDrawable.
        return (Resource<GifDrawable>) (Resource) resource;
    }
}
