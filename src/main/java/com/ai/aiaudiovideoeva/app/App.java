/*
 * Keeps a static handle to the running Application, assigned when onCreate runs, next to a
 * companion holder built the way Kotlin lays out companion objects.
 */
package com.ai.aiaudiovideoeva.app;

import android.app.Application;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * description: application入口
 */
public class App extends app.base.App {


    /**
     * Null until onCreate has run; it is set only after the superclass setup finishes.
     */
    public static Application application2;

    public static final Companion companion = new Companion(null);

    @Override
    public void onCreate() {
        super.onCreate();
        application2 = this;
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
