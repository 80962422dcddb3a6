/*
 * Base for the Robolectric UI tests. Before each test it resets static app state and makes
 * RxJava's io and Android main-thread schedulers run work on the calling thread. It also starts a
 * PlatformServer with start(0) and saves that server's URL as the app's server address. After each
 * test the server stops and both plugin hooks are reset. Helpers sign a user in through
 * ApiManager, feed permission results back to a screen, and read the latest toast or the next
 * started activity.
 */
package com.ai.aiaudiovideoeva.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import app.api.ApiManager;
import app.base.App;
import app.config.Constants;
import app.event.EventBus;
import app.util.CacheUtils;
import app.util.ToastUtils;
import com.example.module.bean.UserBean;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import java.util.Arrays;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import server.PlatformServer;

/**
 * Starts the platform server stand-in on 127.0.0.1 and points the app at it through its own
 * server-address setting; the view models' io and main-thread schedulers run in place.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    protected final PlatformServer server = new PlatformServer();
    protected final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void pointAppAtServer() throws Exception {
        // Trampoline runs each scheduled task on the calling thread, so a subscription completes
        // before the call that triggered it returns and assertions need no waiting.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // statics the previous test's app left behind
        App.currentUser = null;
        EventBus.instance = null;
        ToastUtils.toast = null;
        server.start(0);
        // The URL is written through CacheUtils and read back, which sets Constants.baseUrl from
        // the same cache key that the app's own setting uses.
        CacheUtils.putString("cacheServiceSet", server.baseUrl());
        Constants.baseUrl = CacheUtils.getString("cacheServiceSet", "");
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        // Without these resets the trampoline handlers would stay in place for later tests in the
        // same JVM.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /** Signs a user in through the API, as the sign-in screen does, and stores it. */
    protected UserBean signIn(String user, String password) {
        // The captcha is fetched first so the server holds a code for captchaCode() to return. The
        // response is closed without being read.
        ApiManager.ValidateService.getInstance().getValidateCode().blockingFirst().close();
        UserBean bean = ApiManager.ValidateService.getInstance()
                .login(user, password, server.captchaCode()).blockingFirst().getData();
        // Storing the user in App makes later screens treat the session as signed in.
        App.setCurrentUser(bean);
        return bean;
    }

    /** The user's answer, through the platform, to the permissions the screen asks for. */
    protected static void answer(Activity activity, String asked, int result) {
        Intent ask = shadowOf(activity).getNextStartedActivity();
        String[] names = ask.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        // asked is the permission names joined with commas in request order, for example "A,B" for
        // two names.
        assertEquals(asked, String.join(",", names));
        int[] results = new int[names.length];
        // Every permission gets the same result, so one call grants or denies the whole request.
        Arrays.fill(results, result);
        shadowOf(activity).receiveResult(ask, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        // Idling delivers the result callback before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Returns null when no activity has been started since the last call, because each call
        // consumes one recorded intent.
        return intent == null ? null : intent.getComponent().getClassName();
    }
}
