/*
 * Opens WarningDetailActivity for warning id 11 and checks its fields and shared picture against
 * what the API returns, then tests the share dialog. The setup fetches the same warning through
 * ScreenTest's api, so the expected texts come from the server rather than from constants. share()
 * taps the share button and one dialog button. It then takes the target intent out of the chooser,
 * or returns null when nothing was started.
 */
package com.ai.aiaudiovideoeva.ui.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import app.home.ScreenTest;
import com.ai.aiaudiovideoeva.R;
import com.ai.aiaudiovideoeva.bean.WarningDetailBean;
import com.ai.aiaudiovideoeva.ui.WarningDetailActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** One warning's detail, its picture from the stand-in, and sharing the picture. */
public class WarningDetailActivityTest extends ScreenTest {
    WarningDetailActivity detail;
    WarningDetailBean warning;

    @Before
    public void open() throws Exception {
        // The expected values come from the endpoint for id 11, the same id the screen is opened
        // with.
        warning = api.getWarningDetail(11).blockingFirst().getData();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WarningDetailActivity.class)
                .putExtra("id", 11);
        detail = Robolectric.buildActivity(WarningDetailActivity.class, intent).setup().get();
        // The picture arrives asynchronously, so setup polls up to 100 times, 50 ms apart, for
        // about 5 s at most. It idles the looper between tries until shareBitmap is set.
        for (int i = 0; i < 100 && detail.shareBitmap == null; i++) {
            Thread.sleep(50);
            idle();
        }
    }

    @Test
    public void showsTheWarningAndItsPictureFromTheServer() {
        // The failure message lists every text that was shown.
        List<String> shown = texts(detail.contentBinding.getRoot());
        assertTrue(shown.toString(), shown.containsAll(List.of(warning.getMonitoringDeviceName(),
                warning.getCreateDate(), warning.getDeptName(), warning.getMonitoringDeviceImei(),
                warning.getAiModelName())));
        // the stand-in draws each alarm's picture 160 x 90
        assertEquals(160, detail.shareBitmap.getWidth());
        assertEquals(90, detail.shareBitmap.getHeight());
    }

    Intent share(int button) {
        detail.findViewById(R.id.share).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(button).performClick();
        idle();
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        // The send intent is wrapped in the chooser as its EXTRA_INTENT.
        return chooser == null ? null : chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /**
     * Registers a package by name with the shadow package manager, so the screen finds that app
     * installed.
     */
    void install(String name) {
        PackageInfo app = new PackageInfo();
        app.packageName = name;
        shadowOf(detail.getPackageManager()).installPackage(app);
    }

    @Test
    public void shareSaysWhenTheAppIsMissingAndOtherwiseSendsThePicture() {
        // With neither package installed, each button shows its not-installed toast and starts
        // nothing.
        assertEquals(null, share(R.id.share_qq));
        assertEquals("未安装QQ", ShadowToast.getTextOfLatestToast());
        assertEquals(null, share(R.id.share_wechat));
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        install("com.tencent.mobileqq");
        install("com.tencent.mm");
        // Once its package is installed, each button targets a fixed activity in that package.
        Intent qq = share(R.id.share_qq);
        assertEquals("com.tencent.mobileqq.activity.JumpActivity", qq.getComponent().getClassName());
        Intent weChat = share(R.id.share_wechat);
        assertEquals("com.tencent.mm.ui.tools.ShareImgUI", weChat.getComponent().getClassName());
        // Both intents send the picture as an image stream URI.
        for (Intent sent : List.of(qq, weChat)) {
            assertEquals(Intent.ACTION_SEND, sent.getAction());
            assertEquals("image/*", sent.getType());
            assertTrue(sent.getParcelableExtra(Intent.EXTRA_STREAM) instanceof Uri);
        }
    }
}
