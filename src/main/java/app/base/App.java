/*
 * Holds process-wide state in static fields: the logged-in user, a small account-to-password map
 * and the Application instance. The user and the account map are mirrored in CacheUtils under
 * "user" and "cacheAccount". onCreate starts crash reporting and Constants, reads the server base
 * address from cache, loads the saved user and installs a global RxJava error handler. The static
 * getters reload from cache lazily, so other code should read the user and the account map through
 * them rather than through the fields.
 */
package app.base;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.example.module.bean.UserBean;
import com.google.gson.Gson;
import com.tencent.bugly.Bugly;

import java.io.IOException;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import app.config.Constants;
import app.util.CacheUtils;

public class App extends androidx.multidex.MultiDexApplication {
  public static final String TAG = App.class.getName();
  public static UserBean currentUser;
  public static Application application;
  /**
   * Maps an account to its password, holds at most three entries, and is persisted as JSON under
   * "cacheAccount".
   */
  public static JSONObject cacheAccount;
  /**
   * Reloads from the cache whenever the map is null or empty, so the empty object set in onCreate
   * forces one read on first use; on malformed JSON the field keeps its previous value and the
   * error is logged.
   */
  public static JSONObject getCacheAccount() {
    if (cacheAccount == null || cacheAccount.length() == 0) {
      try {
        cacheAccount = new JSONObject(
            CacheUtils.getString("cacheAccount", ""));
      } catch (JSONException e) {
        Log.e(TAG, "getCacheUserAccount json is error." + e.getMessage());
      }
    }
    return cacheAccount;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
    application = this;
    Constants.getInstance().init(this);
    // Starting empty makes the first getCacheAccount call load the persisted map.
    cacheAccount = new JSONObject();
    // A server address saved under "cacheServiceSet" overrides the built-in default.
    Constants.baseUrl = CacheUtils.getString(
        "cacheServiceSet", "http://server.example:8091/api/");

    String userJson = CacheUtils.getString("user", "");
    if (!TextUtils.isEmpty(userJson)) {
      try {
        // Parse failures are ignored here and leave currentUser null; getCurrentUser retries the
        // parse later.
        currentUser = new Gson().fromJson(userJson, UserBean.class);
      } catch (Exception e) {
      }
    }
    // UndeliverableException is unwrapped to its cause and only logged. IOException and InterruptedException are
    // dropped silently. NullPointerException, IllegalArgumentException and IllegalStateException
    // go to the current thread's uncaught handler, if one is set, and anything else is logged.
    io.reactivex.plugins.RxJavaPlugins.setErrorHandler(new io.reactivex.functions.Consumer<Throwable>() {
      @Override
      public void accept(Throwable throwable) {
        if (throwable instanceof io.reactivex.exceptions.UndeliverableException) {
          throwable = throwable.getCause();
          Log.d("App",
              "setRxJavaErrorHandler UndeliverableException=" + throwable.toString());
        } else {
          if (throwable instanceof IOException) {
            return;
          }
          if (throwable instanceof InterruptedException) {
            return;
          }
          if ((throwable instanceof NullPointerException) || (throwable instanceof IllegalArgumentException)) {
            Thread.UncaughtExceptionHandler uncaughtExceptionHandler = Thread.currentThread().getUncaughtExceptionHandler();
            if (uncaughtExceptionHandler != null)
              uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), throwable);
            return;
          }
          if (throwable instanceof IllegalStateException) {
            //让上层处理崩溃
            Thread.UncaughtExceptionHandler uncaughtExceptionHandler = Thread.currentThread().getUncaughtExceptionHandler();
            if (uncaughtExceptionHandler != null)
              uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), throwable);
            return;
          }
          Log.d("App",
              "setRxJavaErrorHandler unknown exception=" + throwable.toString());
        }
      }
    });
  }
  /**
   * Parses the cached user only while the field is null; once it is set, later cache changes are
   * not re-read except through setCurrentUser.
   */
  public static UserBean getCurrentUser() {
    if (currentUser == null) {
      String userJson = CacheUtils.getString("user", "");
      if (!TextUtils.isEmpty(userJson)) {
        try {
          currentUser = new Gson().fromJson(userJson, UserBean.class);
        } catch (Exception e) {
          Log.e(TAG, " login user gson error.");
        }
      }
    }
    return currentUser;
  }
  public static Context getContext() {
    return application;
  }
  public static Application getApplication() {
    return application;
  }
  /**
   * Reads the field directly without the lazy reload, so it relies on onCreate, getCurrentUser or
   * setCurrentUser having filled currentUser; a user with an empty token counts as logged out.
   */
  public static boolean isLoggedIn() {
    return currentUser != null && !TextUtils.isEmpty(
        currentUser.getToken());
  }

  /**
   * Updates memory and cache together, so getCurrentUser and the next process start see the same
   * user.
   */
  public static void setCurrentUser(UserBean currentUser) {
    App.currentUser = currentUser;
    CacheUtils.putString("user", new Gson().toJson(currentUser));
  }

  public static void setCacheAccount(String account, String password) {
    if (getCacheAccount() == null) {
      cacheAccount = new JSONObject();
    }
    try {
      // At three entries, drops the first key the iterator yields before adding; e.g. with keys
      // iterating in insertion order, stored a, b, c plus d leave b, c, d.
      if (cacheAccount.length() == 3) {
        Iterator<String> it = cacheAccount.keys();
        if (it.hasNext()) {
          cacheAccount.remove(it.next());
        }
      }
      cacheAccount.put(account, password);
      // The whole map is rewritten to the cache on every call.
      CacheUtils.putString("cacheAccount", cacheAccount.toString());
    } catch (JSONException e) {
      Log.e(TAG, "setCacheUserAccount json is error." + e.getMessage());
    }
  }
}
