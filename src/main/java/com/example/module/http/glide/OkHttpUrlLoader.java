package com.example.module.http.glide;

import java.io.InputStream;

import k2.h_2;

import network.StreamFetcher;

import q2.g_2;
import q2.n_2;
import q2.o_2;
import q2.r_2;

public class OkHttpUrlLoader implements n_2<g_2, InputStream> {
    public final jb.g_2.a_2 callFactory;

    /**
     * Every loader built by this factory shares the same callFactory; c() has nothing to release.
     */
    public static class Factory implements o_2<g_2, InputStream> {
        public jb.g_2.a_2 callFactory;

        public Factory(jb.g_2.a_2 callFactory) {
            this.callFactory = callFactory;
        }

        @Override // q2.o_2
        public n_2<g_2, InputStream> b(r_2 multiFactory) {
            return new OkHttpUrlLoader(this.callFactory);
        }

        @Override // q2.o_2
        public void c() {
        }
    }

    public OkHttpUrlLoader(jb.g_2.a_2 callFactory) {
        this.callFactory = callFactory;
    }

    @Override // q2.n_2
    public n_2.a_2<InputStream> a(g_2 model, int width, int height, h_2 options) {
        // A new StreamFetcher is created per load, with the model as the first argument of the
        // load data.
        return new n_2.a_2<>(model, new StreamFetcher(this.callFactory, model));
    }

    @Override // q2.n_2
    public boolean b(g_2 model) {
        // Accepts every g_2 model.
        return true;
    }
}
