package com.ai.aiaudiovideoeva.app;

import android.app.Application;

import marker.ConstructorMarker;

/**
 * description: application入口
 */
public class App extends base.App {


    /**
     * Assigned in onCreate, so it stays null until the application object has been created.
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

        public Companion(ConstructorMarker marker) {
            this();
        }
    }
}
