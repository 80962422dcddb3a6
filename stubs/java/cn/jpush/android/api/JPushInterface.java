// Stand-in for the JPush client's cn.jpush.android.api.JPushInterface (jiguang JPush 4.x). The
// SDK is not served here, and it talks to JPush's servers; this is a plain stand-in for the
// service: it keeps only whether push is stopped, in the app's preferences as the SDK keeps it
// across starts, and receives nothing.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {
    private static final String PREFS = "JPushInterface";
    private static final String KEY_STOPPED = "push_stopped";
    private static boolean debugMode;

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        log("init, push stopped: " + isPushStopped(context));
    }

    public static void resumePush(Context context) {
        setStopped(context, false);
    }

    public static void stopPush(Context context) {
        setStopped(context, true);
    }

    public static boolean isPushStopped(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_STOPPED, false);
    }

    private static void setStopped(Context context, boolean stopped) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_STOPPED, stopped).apply();
        log(stopped ? "push stopped" : "push resumed");
    }

    private static void log(String message) {
        if (debugMode) {
            Log.d("JPush", message);
        }
    }
}
