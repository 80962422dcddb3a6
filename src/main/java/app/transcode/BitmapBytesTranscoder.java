package app.transcode;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

import app.resource.ByteArrayResource;

import k2.h_2;

import m2.v_2;

public class BitmapBytesTranscoder implements ResourceTranscoder<Bitmap, byte[] > {
    public final Bitmap.CompressFormat format;
    /**
     * Valid range is 0 to 100. Lossless formats such as PNG ignore it.
     */
    public final int quality;

    public BitmapBytesTranscoder() {
        this(Bitmap.CompressFormat.JPEG, 100);
    }

    public BitmapBytesTranscoder(Bitmap.CompressFormat format, int quality) {
        this.format = format;
        this.quality = quality;
    }

    @Override
    public v_2<byte[]> transcode(v_2<Bitmap> toTranscode, h_2 options) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        toTranscode.get().compress(format, quality, os);
        // The input is recycled after compressing, so callers must not use it afterwards.
        toTranscode.recycle();
        return new ByteArrayResource(os.toByteArray());
    }
}
