package app.transcode;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import g3.j_2;

import k2.h_2;

import m2.v_2;

/**
 * Transcodes Bitmap resources into BitmapDrawable resources bound to the Resources given here.
 */
public class BitmapDrawableTranscoder implements ResourceTranscoder<Bitmap, BitmapDrawable> {
    public final Resources resources;

    public BitmapDrawableTranscoder(Resources resources){
        this.resources = j_2.d(resources);
    }

    @Override
    public v_2<BitmapDrawable> transcode(v_2<Bitmap> toTranscode, h_2 options) {
        return t2.v_2.d(resources, toTranscode);
    }
}
