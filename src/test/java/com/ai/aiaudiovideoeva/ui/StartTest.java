/*
 * Covers loading-screen branches other than the first-run agree path: declining consent, the
 * privacy link and its web page, and a start with a stored signed-in user. afterOneSecond checks
 * that nothing opens before the timer fires. It then advances the main looper by 1000 ms and
 * returns the screen that loading opened as it finished.
 */
package com.ai.aiaudiovideoeva.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import app.util.PrefsUtils;
import com.ai.aiaudiovideoeva.R;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

/** Start, consent and web page jobs (the first run's agree path: StartRunTest). */
public class StartTest extends ServerTest {
    private LoadingActivity start() {
        return Robolectric.buildActivity(LoadingActivity.class).setup().get();
    }

    /** The screen the start opens once its second is up. */
    private String afterOneSecond(LoadingActivity loading) {
        assertNull(next(loading));
        ShadowLooper.idleMainLooper(1000, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(loading.isFinishing());
        return next(loading);
    }

    @Test
    public void declineClosesTheAppAndTheNextStartAsksAgain() {
        LoadingActivity loading = start();
        IntentForResult ask = shadowOf(loading).getNextStartedActivityForResult();
        AgreeDialogActivity agree = Robolectric.buildActivity(AgreeDialogActivity.class, ask.intent).setup().get();
        agree.findViewById(R.id.btn_no).performClick();
        assertTrue(agree.isFinishing());
        // The cancelled result is handed back to loading here, as the platform would do when the
        // consent screen finishes, and loading finishes on it.
        shadowOf(loading).receiveResult(ask.intent, Activity.RESULT_CANCELED, null);
        assertTrue(loading.isFinishing());
        // Declining leaves agree false, so the next start asks again.
        assertFalse((Boolean) PrefsUtils.get(app, "agree", false));

        IntentForResult askAgain = shadowOf(start()).getNextStartedActivityForResult();
        assertEquals(AgreeDialogActivity.class.getName(), askAgain.intent.getComponent().getClassName());
    }

    @Test
    public void privacyLinkOpensTheWebPageWhichShowsItAndBackCloses() {
        AgreeDialogActivity agree = Robolectric.buildActivity(AgreeDialogActivity.class).setup().get();
        TextView license = agree.findViewById(R.id.tv_license);
        Spanned text = (Spanned) license.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // The licence text holds exactly one clickable span, and it covers the policy title.
        assertEquals(1, links.length);
        assertEquals("《隐私政策》", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        // Calling onClick directly avoids having to find a touch point inside the text.
        links[0].onClick(license);
        Intent page = shadowOf(agree).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());

        WebActivity web = Robolectric.buildActivity(WebActivity.class, page).setup().get();
        ShadowWebView shown = shadowOf(web.webView);
        // ShadowWebView records the last URL passed to loadUrl, so this checks which page was
        // asked for without any network access.
        assertEquals("http://privacy.example/", shown.getLastLoadedUrl());
        // The page's back button finishes the web screen.
        web.backButton.performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void aStoredSignedInUserGoesToMain() {
        // Consent is set directly, so loading skips the consent screen and goes straight to its
        // timed branch.
        PrefsUtils.put(app, "agree", true);
        signIn("admin", "admin123");
        assertEquals(MainActivity.class.getName(), afterOneSecond(start()));
    }
}
