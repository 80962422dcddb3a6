package app.config;

import android.app.Application;

/**
 * The app's settings that change at run time: the server address every call and picture uses.
 */
public class Constants {
    /**
     * The platform server's address; App.onCreate replaces it with the one stored under
     * "cacheServiceSet", and the server-address screens change it.
     */
    public static String baseUrl = "http://server.example:8091/api/";
    private static final Constants instance = new Constants();
    private Application application;

    public static Constants getInstance() {
        return instance;
    }

    public void init(Application application) {
        this.application = application;
    }
}
