/*
 * Drives MainActivity under Robolectric against the local PlatformServer that ServerTest starts,
 * after signing in through the API. One test clicks each of the four bottom tabs in turn and
 * checks that the pager follows and that only the clicked tab shows its selected icon and colour.
 * The other test first invalidates the stored token on the server. It then checks that the open
 * screen sends the user to LoginActivity exactly once and finishes, and that a fresh start with
 * the same stored user does the same.
 */
package com.ai.aiaudiovideoeva.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.api.ApiManager;
import app.binding.ActivityMainBinding;
import com.ai.aiaudiovideoeva.R;
import com.ai.aiaudiovideoeva.ui.activity.LoginActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Main tabs, and the forced sign-out from the open screen. */
public class MainActivityTest extends ServerTest {
    /**
     * Builds, creates and resumes the activity, then runs the queued main-looper work so that its
     * first loads have answered before any assertion.
     */
    private MainActivity open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void eachTabMovesThePagerAndAloneShowsSelected() {
        signIn("admin", "admin123");
        MainActivity main = open();
        ActivityMainBinding b = main.contentBinding;
        assertEquals(View.GONE, main.loadingView.getVisibility()); // the page, no longer the loading view
        assertEquals(View.VISIBLE, b.getRoot().getVisibility());
        android.view.View[] tabs = {b.main, b.monitoring, b.warning, b.mine};
        ImageView[] icons = {b.mainIcon, b.monitoringIcon, b.warningIcon, b.mineIcon};
        TextView[] texts = {b.mainText, b.monitoringText, b.warningText, b.mineText};
        int[] on = {R.mipmap.main, R.mipmap.monitoring, R.mipmap.warning, R.mipmap.mine};
        int[] off = {R.mipmap.main2, R.mipmap.monitoring2, R.mipmap.warning2, R.mipmap.mine2};
        int selected = main.getResources().getColor(R.color.text_selected);
        int normal = main.getResources().getColor(R.color.text_normal);
        // Visits every tab once, in an order that is neither ascending nor descending, and ends on
        // tab 0, so each click changes the selection.
        for (int tab : new int[] {3, 1, 2, 0}) {
            tabs[tab].performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(tab, b.viewPager.getCurrentItem());
            for (int i = 0; i < 4; i++) {
                // All four tabs are checked on each round. Index i must use its on-resource and
                // selected colour only when i is the clicked tab, and its off-resource and normal
                // colour otherwise.
                assertEquals(i == tab ? on[i] : off[i], shadowOf(icons[i].getBackground()).getCreatedFromResId());
                assertEquals(i == tab ? selected : normal, texts[i].getCurrentTextColor());
            }
        }
    }

    @Test
    public void aTokenTheServerRefusesSendsTheOpenScreenToSignIn() {
        signIn("admin", "admin123");
        // Logging out through the API makes the server refuse the token that App still holds
        // locally.
        ApiManager.ValidateService.getInstance().logoutApp().blockingFirst(); // the token dies on the server
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle(); // its dashboard calls the server with the stored token
        MainActivity main = first.get();
        assertEquals(LoginActivity.class.getName(), next(main));
        // Each next() call consumes one recorded intent, so finding none here means the refused
        // calls produced a single LoginActivity intent.
        assertNull(next(main)); // one sign-in screen for all the refused calls
        assertTrue(main.isFinishing());
        // The first screen is driven through the rest of its lifecycle so it is gone before the
        // second start.
        first.pause().stop().destroy();
        Robolectric.buildActivity(LoginActivity.class).setup().get().finish(); // its captcha; Back
        MainActivity again = open(); // a new start from the launcher, with the same stored user
        // The stored user is still set, so the new screen calls the server again, is refused, and
        // redirects once more.
        assertEquals(LoginActivity.class.getName(), next(again));
        assertNull(next(again));
    }
}
