/*
 * A Glide ModelLoader that fetches GlideUrl models as InputStreams through a supplied OkHttp
 * Call.Factory. The Factory hands its callFactory to each loader it builds, and buildLoadData
 * pairs the model with an OkHttpStreamFetcher that performs the request.
 */
package com.example.module.http.glide;

import java.io.InputStream;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.integration.okhttp3.OkHttpStreamFetcher;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public class OkHttpUrlLoader implements ModelLoader<GlideUrl, InputStream> {
    /**
     * Supplied by the caller; the loader builds no client of its own.
     */
    public final okhttp3.Call.Factory callFactory;

    /**
     * Every loader built by this factory shares the same callFactory; teardown() has nothing to release.
     */
    public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
        public okhttp3.Call.Factory callFactory;

        public Factory(okhttp3.Call.Factory callFactory) {
            this.callFactory = callFactory;
        }

        @Override
        public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new OkHttpUrlLoader(this.callFactory);
        }

        @Override
        public void teardown() {
        }
    }

    public OkHttpUrlLoader(okhttp3.Call.Factory callFactory) {
        this.callFactory = callFactory;
    }

    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(GlideUrl model, int width, int height, Options options) {
        // The model itself is the load's source key, so width, height and options affect neither
        // the key nor the fetcher built here.
        return new ModelLoader.LoadData<>(model, new OkHttpStreamFetcher(this.callFactory, model));
    }

    @Override
    public boolean handles(GlideUrl model) {
        // Accepts every GlideUrl model.
        return true;
    }
}
