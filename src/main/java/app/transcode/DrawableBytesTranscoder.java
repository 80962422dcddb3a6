package app.transcode;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import k2.h_2;

import m2.v_2;

import n2.d_2;

import x2.c_2;

public final class DrawableBytesTranscoder implements ResourceTranscoder<Drawable, byte[]> {
    public final d_2 bitmapPool;
    public final ResourceTranscoder<Bitmap, byte[]> bitmapEncoder;
    public final ResourceTranscoder<c_2, byte[]> gifEncoder;

    public DrawableBytesTranscoder(d_2 bitmapPool, ResourceTranscoder<Bitmap, byte[]> bitmapBytesEncoder, ResourceTranscoder<c_2, byte[]> gifBytesEncoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapEncoder = bitmapBytesEncoder;
        this.gifEncoder = gifBytesEncoder;
    }

    @Override
    public v_2<byte[]> transcode(v_2<Drawable> toTranscode, h_2 options) {
        Drawable drawable = toTranscode.get();
        // A BitmapDrawable's bitmap is rewrapped with the pool and handed to the bitmap encoder.
        if (drawable instanceof BitmapDrawable) {
            return bitmapEncoder.transcode(t2.e_2.d(((BitmapDrawable) drawable).getBitmap(), bitmapPool), options);
        } else if (drawable instanceof c_2) {
            return gifEncoder.transcode(toGifResource(toTranscode), options);
        } else {
            // Any other Drawable type yields null, so callers must handle a null result.
            return null;
        }
    }

    public static v_2<c_2> toGifResource(v_2<Drawable> resource) {
        // This unchecked cast holds only because transcode has already checked that the drawable
        // is a c_2.
        return (v_2<c_2>) (v_2) resource;
    }
}
