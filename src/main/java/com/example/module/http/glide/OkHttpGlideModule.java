package com.example.module.http.glide;

import android.content.Context;

import com.bumptech.glide.c_2;
import com.bumptech.glide.j_2;

import java.io.InputStream;

import jb.d0_2;

import network.SslHelper;

import q2.g_2;

import a3.a_2;

public class OkHttpGlideModule extends a_2 {
    @Override
    public void b(Context context, c_2 glide, j_2 registry) {
        // The client uses SslHelper's socket factory and hostname verifier. Registering it for g_2
        // to InputStream routes those loads through it.
        d0_2 client = new d0_2().v().i(SslHelper.getSocketFactory()).f(SslHelper.getHostnameVerifier()).b();
        registry.r(g_2.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
    }
}
