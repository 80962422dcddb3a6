package com.example.module.http.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;

import java.io.InputStream;

import okhttp3.OkHttpClient;

import network.SslHelper;

import com.bumptech.glide.load.model.GlideUrl;

import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class OkHttpGlideModule extends AppGlideModule {
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // The client uses SslHelper's socket factory and hostname verifier. Registering it for GlideUrl
        // to InputStream routes those loads through it.
        OkHttpClient client = new OkHttpClient().newBuilder().sslSocketFactory(SslHelper.getSocketFactory()).hostnameVerifier(SslHelper.getHostnameVerifier()).build();
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
    }
}
