/*
 * Exercises LoginActivity against the PlatformServer from ServerTest. It covers the captcha image,
 * the checks run before sign-in in a fixed order, success and server-side refusals, the
 * cached-account drop-down and the server-address dialog. fill() sets the three text fields
 * together. captcha() reads the bitmap currently shown, so a new fetch shows up as a different
 * object. Successful sign-in is observed through the next started activity, App's stored user and
 * the cached account map.
 */
package com.ai.aiaudiovideoeva.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.App;
import app.config.Constants;
import app.util.CacheUtils;
import com.ai.aiaudiovideoeva.R;
import com.ai.aiaudiovideoeva.ui.MainActivity;
import com.ai.aiaudiovideoeva.ui.ServerTest;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import server.PlatformServer;

import java.util.concurrent.TimeUnit;

/** Sign-in, cached accounts and the server address from the sign-in screen. */
public class LoginActivityTest extends ServerTest {
    private LoginActivity open() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private static Bitmap captcha(LoginActivity login) {
        return ((BitmapDrawable) login.binding.captcha.getDrawable()).getBitmap();
    }

    private static void fill(LoginActivity login, String user, String password, String code) {
        login.binding.username.setText(user);
        login.binding.password.setText(password);
        login.binding.loginValidate.setText(code);
    }

    @Test
    public void captchaComesOnOpenAndAgainOnTap() {
        LoginActivity login = open();
        Bitmap first = captcha(login);
        assertEquals(100, first.getWidth()); // the stand-in's captcha PNG
        assertNotNull(server.captchaCode());
        login.binding.captcha.performClick();
        // Tapping the image fetches a new captcha, so a new bitmap object replaces the first.
        assertNotSame(first, captcha(login));
    }

    @Test
    public void emptyFieldsAndTheUncheckedPolicyAreRefusedInTurn() {
        LoginActivity login = open();
        // The checks run in the order policy, user name, password, code. Each click stops at the
        // first check that fails, so the toast shows which check was reached.
        login.binding.login.performClick();
        assertEquals("请先同意隐私政策", toast());
        login.binding.policy.performClick();
        assertTrue(login.binding.policy.isChecked());
        login.binding.login.performClick();
        assertEquals("请输入用户名", toast());
        fill(login, "admin", "", "");
        login.binding.login.performClick();
        assertEquals("请输入密码", toast());
        fill(login, "admin", "admin123", "");
        login.binding.login.performClick();
        assertEquals("请输入验证码", toast());
        // None of the refused attempts started another screen.
        assertNull(next(login));
    }

    @Test
    public void rightDetailsOpenMainStoreTheUserAndCacheTheAccount() {
        LoginActivity login = open();
        login.binding.policy.performClick();
        fill(login, "admin", "admin123", server.captchaCode());
        login.binding.login.performClick();
        assertEquals(MainActivity.class.getName(), next(login));
        assertTrue(login.isFinishing());
        assertTrue(App.isLoggedIn());
        // The stored user is JSON, checked here by its userName field.
        assertTrue(CacheUtils.getString("user", "").contains("\"userName\":\"admin\""));
        // The cached-account map holds each password under its user name.
        assertEquals("admin123", App.getCacheAccount().optString("admin"));
    }

    @Test
    public void aWrongCodeOrPasswordShowsTheServersMessageAndANewCaptcha() {
        LoginActivity login = open();
        login.binding.policy.performClick();
        Bitmap first = captcha(login);
        // A wrong code comes first: the server's message is shown and a new captcha is loaded.
        fill(login, "admin", "admin123", "x");
        login.binding.login.performClick();
        assertEquals("验证码错误", toast());
        assertNotSame(first, captcha(login));
        // captchaCode() now returns the code for the new captcha, so this attempt fails only on
        // the password.
        fill(login, "admin", "wrong", server.captchaCode());
        login.binding.login.performClick();
        assertEquals("用户不存在/密码错误", toast());
        assertNotNull(server.captchaCode());
        assertFalse(App.isLoggedIn());
        assertNull(next(login));
    }

    @Test
    public void editingTheUserNameClearsThePassword() {
        LoginActivity login = open();
        fill(login, "admin", "admin123", "");
        // Any change to the name clears the password, so a password typed for one name is not kept
        // for another.
        login.binding.username.append("x");
        assertEquals("", login.binding.password.getText().toString());
    }

    @Test
    public void cachedAccountsDropDownInTheWindowAPickFillsTheFormAndBackCloses() {
        LoginActivity login = open();
        login.binding.rectangle.performClick();
        assertNull(login.attachDialog); // nothing cached: no list

        // With two accounts there are two rows, and the pick below expects west in the second row.
        App.setCacheAccount("east", "east123");
        App.setCacheAccount("west", "west123");
        login.binding.rectangle.performClick();
        // Advancing the main looper 100 ms runs the work that shows the list.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertTrue(login.attachDialog.isShow());
        RecyclerView list = login.attachDialog.recyclerView;
        View window = login.getWindow().getDecorView();
        int[] at = new int[2];
        list.getLocationInWindow(at);
        int[] row = new int[2];
        login.binding.username.getLocationInWindow(row);
        // The list must fit within the window's width and start below the bottom edge of the user
        // name field.
        assertTrue(at[0] >= 0 && at[0] + list.getWidth() <= window.getWidth());
        assertTrue(at[1] >= row[1] + login.binding.username.getHeight());
        View west = list.getChildAt(1);
        assertEquals(2, list.getChildCount());
        assertEquals(1, ((TextView) west).getLineCount()); // a name on one line
        int[] pick = new int[2];
        west.getLocationInWindow(pick);
        // These are the centre coordinates of the second row in the window. A row at (20, 300) of
        // size 200 x 40, for example, is tapped at (120, 320).
        float x = pick[0] + west.getWidth() / 2f, y = pick[1] + west.getHeight() / 2f;
        // Down and up events are sent through the window instead of calling performClick, so the
        // tap reaches the row only if the row really lies at that point.
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
        assertEquals("west", login.binding.username.getText().toString());
        assertEquals("west123", login.binding.password.getText().toString());
        // Picking a row fills both fields from the cache and closes the list.
        assertFalse(login.attachDialog.isShow());

        login.binding.rectangle.performClick();
        assertTrue(login.attachDialog.isShow());
        // Back with the list open closes only the list, and the screen stays.
        login.onBackPressed();
        assertFalse(login.attachDialog.isShow());
        assertFalse(login.isFinishing());
    }

    @Test
    public void serverAddressFromSignInIsKeptOnlyWhenItAnswers() throws Exception {
        LoginActivity login = open();
        String good = server.baseUrl();
        // The settings row opens a dialog, and ShadowDialog returns the most recent one.
        login.findViewById(R.id.service_setting_ll).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        EditText address = dialog.findViewById(R.id.server_address);
        View confirm = dialog.findViewById(R.id.server_confirm);

        address.setText("");
        confirm.performClick();
        assertEquals("请输入服务器地址", toast());
        // Even with a trailing slash, an address without a scheme counts as malformed.
        address.setText("127.0.0.1:1/api/");
        confirm.performClick();
        assertEquals("请输入正确的服务器地址", toast());
        // A second server is started and then stopped only to get a well-formed URL with nothing
        // listening on it.
        PlatformServer other = new PlatformServer();
        other.start(0);
        String silent = other.baseUrl();
        other.stop();
        address.setText(silent);
        confirm.performClick();
        assertEquals("配置的服务器地址无效", toast());
        // The rejected address changes nothing: the base URL stays the same and the dialog stays
        // open.
        assertEquals(good, Constants.baseUrl);
        assertTrue(dialog.isShowing());

        // Restarting with start(0) gives the server an address that the test reads again through
        // baseUrl().
        other.start(0);
        try {
            address.setText(other.baseUrl());
            confirm.performClick();
            assertFalse(dialog.isShowing());
            assertEquals(other.baseUrl(), CacheUtils.getString("cacheServiceSet", ""));
            login.binding.captcha.performClick(); // the next calls go there: its captcha signs in
            login.binding.policy.performClick();
            fill(login, "admin", "admin123", other.captchaCode());
            login.binding.login.performClick();
            assertEquals(MainActivity.class.getName(), next(login));
        } finally {
            other.stop();
        }
    }
}
