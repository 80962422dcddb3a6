/*
 * Walks the first run from start to finish. Loading asks for consent, consent restarts loading,
 * loading opens sign-in after one second, and signing in with the server's captcha code opens
 * MainActivity. For each screen, show() idles the main looper and gathers the visible text in tree
 * order. It then prints that text and renders the decor view into a numbered PNG under
 * target/start/. Native graphics mode makes the drawn pictures real pixels.
 */
package com.ai.aiaudiovideoeva.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.util.PrefsUtils;
import com.ai.aiaudiovideoeva.R;
import com.ai.aiaudiovideoeva.ui.activity.LoginActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/**
 * The README's start: the app from LoadingActivity as a new user starts it, against the server
 * stand-in; prints each screen's visible texts and writes its picture to target/start/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRunTest extends ServerTest {
    /**
     * Counts the screens shown so far and numbers the picture files in order. The fourth screen,
     * for example, is written as 04-LoginActivity.
     */
    private int shown;

    private List<String> show(Activity activity) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        String name = String.format("%02d-%s", ++shown, activity.getClass().getSimpleName());
        System.out.println("== " + name + ": " + texts);
        // Math.max keeps the bitmap at least 1 x 1, because createBitmap rejects a zero width or
        // height for a view that has no size yet.
        Bitmap picture = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        // Filling the bitmap with white first makes transparent areas of the screen come out white
        // in the PNG.
        picture.eraseColor(Color.WHITE);
        root.draw(new Canvas(picture));
        new File("target/start").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/start/" + name + ".png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A hidden view hides its whole subtree, so the walk stops here.
        if (view.getVisibility() != View.VISIBLE) return;
        // getGlobalVisibleRect returns false for a view clipped out of the window, so off-screen
        // text is left out.
        if (view instanceof TextView && view.getGlobalVisibleRect(new android.graphics.Rect())) {
            TextView text = (TextView) view;
            // An empty field falls back to its hint, which is the text a user would see.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) texts.add(shown.toString());
        }
        if (view instanceof ViewGroup) {
            // Children are visited in index order, depth first, so the texts come out in layout
            // order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void consentThenSignInWithItsCaptchaThenTheTabs() throws Exception {
        LoadingActivity loading = open(LoadingActivity.class, null);
        show(loading);
        IntentForResult ask = shadowOf(loading).getNextStartedActivityForResult();
        // Loading opens the consent screen for a result with request code 1.
        assertEquals(1, ask.requestCode);
        AgreeDialogActivity consent = open(AgreeDialogActivity.class, ask.intent);
        assertTrue(String.join("", show(consent)).contains("《隐私政策》"));

        // Agreeing must store agree as true, finish the consent screen, and start loading again.
        consent.findViewById(R.id.btn_yes).performClick();
        assertTrue((Boolean) PrefsUtils.get(app, "agree", false));
        assertTrue(consent.isFinishing());
        // The consent screen's own restart intent is reused to build the second loading screen.
        Intent again = shadowOf(consent).getNextStartedActivity();
        shadowOf(consent).clearNextStartedActivities(); // the first start's consent screen
        loading = open(LoadingActivity.class, again);
        show(loading);
        // With consent stored, loading starts nothing at once and waits.
        assertNull(shadowOf(loading).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // after one second
        assertTrue(loading.isFinishing());
        LoginActivity login = open(LoginActivity.class, shadowOf(loading).getNextStartedActivity());
        show(login);
        assertEquals(100, login.binding.captcha.getDrawable().getIntrinsicWidth()); // the stand-in's captcha

        // The policy box must be ticked before sign-in is accepted.
        login.binding.policy.performClick();
        login.binding.username.setText("admin");
        login.binding.password.setText("admin123");
        login.binding.loginValidate.setText(server.captchaCode());
        login.binding.login.performClick();
        MainActivity main = open(MainActivity.class, shadowOf(login).getNextStartedActivity());
        // The greeting on the main page is built from the signed-in user's name.
        assertTrue(show(main).contains("admin先生,欢迎您"));
    }
}
