/*
 * Signs in through ServerTest, opens MainActivity, taps the Mine tab and checks each of its items:
 * avatar and profile, the push switch, the help call, cache clearing and the update check, the
 * privacy and server links, and sign-out with both success and failure. mine holds the binding of
 * the MineFragment found after the tap, so it must be fetched again by tapMineTab whenever the
 * pager builds the page anew. Started activities are cleared after opening, so each
 * getNextStartedActivity sees only what a test's own tap started.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.App;
import app.util.CacheUtils;
import app.util.PrefsUtils;
import cn.jpush.android.api.JPushInterface;
import com.ai.aiaudiovideoeva.R;
import com.ai.aiaudiovideoeva.ui.LoadingActivity;
import com.ai.aiaudiovideoeva.ui.MainActivity;
import com.ai.aiaudiovideoeva.ui.MineInfoActivity;
import com.ai.aiaudiovideoeva.ui.ServerSettingActivity;
import com.ai.aiaudiovideoeva.ui.ServerTest;
import com.ai.aiaudiovideoeva.ui.WebActivity;
import com.ai.aiaudiovideoeva.ui.activity.LoginActivity;
import databinding.MineBinding;
import java.io.File;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The Mine tab, signed in as admin, opened from the main screen's tab. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineFragmentTest extends ServerTest {
    private MainActivity main;
    private MineBinding mine;

    @Before
    public void openMineTab() {
        openMineTabAs("admin", "admin123");
    }

    private void openMineTabAs(String user, String password) {
        signIn(user, password);
        // A new MainActivity is built on each call, so main and mine always belong to the user
        // just signed in.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tapMineTab();
        // Drops activities started while opening, so the tests' getNextStartedActivity calls see
        // only their own taps.
        shadowOf(main).clearNextStartedActivities();
    }

    private void tapMineTab() {
        main.contentBinding.mine.performClick();
        idle();
        // mine keeps its previous binding if no MineFragment is found among the manager's
        // fragments.
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) mine = ((MineFragment) f).binding;
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The picture Glide puts in the view, once its load is done. */
    private static Bitmap loaded(ImageView view) throws InterruptedException {
        // Polls up to 100 times, 50 ms apart, about five seconds, idling the main looper so
        // Glide's result can reach the view. If it never does, the cast below fails the test.
        for (int i = 0; i < 100 && !(view.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(50);
            idle();
        }
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    private static void assertCircleCroppedAvatar(ImageView view, int colour) throws InterruptedException {
        Bitmap avatar = loaded(view);
        assertEquals(Color.TRANSPARENT, avatar.getPixel(0, 0)); // cropped to a circle
        assertEquals(colour, avatar.getPixel(avatar.getWidth() / 2, 2)); // the user's own avatar
    }

    private Dialog dialogAfterTap(TextView item) {
        item.performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void profileShowsAvatarDepartmentAndNameAndMyInfoOpensTheFields() throws Exception {
        assertCircleCroppedAvatar(mine.avatar, 0xFF4A90D9);
        assertEquals("admin", mine.userName.getText().toString());
        // Department and name must come from the restored current user.
        assertEquals(App.getCurrentUser().getUserResponse().getDeptName(), mine.deptName.getText().toString());

        mine.message.performClick();
        Intent info = shadowOf(main).getNextStartedActivity();
        assertEquals(MineInfoActivity.class.getName(), info.getComponent().getClassName());
        MineInfoActivity screen = Robolectric.buildActivity(MineInfoActivity.class, info).setup().get();
        assertEquals("admin", screen.contentBinding.mUserName.getText().toString());
        assertEquals(App.getCurrentUser().getUserResponse().getEmail(), screen.contentBinding.mEmail.getText().toString());
        assertCircleCroppedAvatar(screen.contentBinding.mPortrait, 0xFF4A90D9);
        // Signing in again as east opens a fresh main screen, whose avatar must now be east's.
        openMineTabAs("east", "east123");
        assertCircleCroppedAvatar(mine.avatar, 0xFF43A047); // east's avatar path, east's colour
    }

    @Test
    public void pushSwitchStopsAndResumesPushAndTheNextStartFollowsIt() {
        assertTrue(mine.pushSwitch.isChecked());
        mine.pushSwitch.performClick();
        // Turning the switch off both stops push and stores false under "jpush".
        assertTrue(JPushInterface.isPushStopped(app));
        assertFalse((Boolean) PrefsUtils.get(app, "jpush", true));
        JPushInterface.resumePush(app);
        PrefsUtils.put(app, "agree", true);
        // Push is resumed by hand, so only the stored switch can make this fresh LoadingActivity
        // stop it again.
        Robolectric.buildActivity(LoadingActivity.class).setup();
        assertTrue(JPushInterface.isPushStopped(app));
        // Switching back on must resume push and store true.
        mine.pushSwitch.performClick();
        assertFalse(JPushInterface.isPushStopped(app));
        assertTrue((Boolean) PrefsUtils.get(app, "jpush", false));
    }

    @Test
    public void helpAsksForTheCallPermissionAndCallsOnlyWhenItIsGranted() {
        Dialog help = dialogAfterTap(mine.help);
        help.findViewById(R.id.dialog_confirm).performClick();
        idle();
        // Confirming closes the dialog before the permission answer comes.
        assertFalse(help.isShowing());
        answer(main, Manifest.permission.CALL_PHONE, PackageManager.PERMISSION_DENIED);
        // A denied CALL_PHONE means no activity is started.
        assertNull(shadowOf(main).getNextStartedActivity());

        dialogAfterTap(mine.help).findViewById(R.id.dialog_confirm).performClick();
        idle();
        answer(main, Manifest.permission.CALL_PHONE, PackageManager.PERMISSION_GRANTED);
        // Once the permission is granted, the call goes out as ACTION_CALL to the help number.
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13000000000", call.getDataString());
    }

    @Test
    public void clearCacheEmptiesTheCacheFoldersAndCheckUpdateAnswers() throws Exception {
        // A file in a subfolder of the cache directory checks that clearing reaches nested
        // folders.
        File cached = new File(app.getCacheDir(), "pic/a.png");
        cached.getParentFile().mkdirs();
        assertTrue(cached.createNewFile());
        mine.clean.performClick();
        assertFalse(cached.exists());
        assertEquals("清除缓存完成", toast());
        mine.update.performClick();
        assertEquals("当前已是最新版本", toast());
    }

    @Test
    public void privacyAndServerAddressOpenTheirScreens() {
        mine.policy.performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://privacy.example/", page.getStringExtra("intent_web"));
        mine.server.performClick();
        assertEquals(ServerSettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signOutAsksThenSignsOutOnTheServerAndClearsTheUser() {
        main.contentBinding.main.performClick(); // home and back: the pager makes the Mine page anew
        idle();
        tapMineTab();
        Dialog confirm = dialogAfterTap(mine.exit);
        assertEquals("是否确认退出登录系统？", ((TextView) confirm.findViewById(R.id.dialog_message)).getText().toString());
        confirm.findViewById(R.id.dialog_confirm).performClick();
        idle();
        assertNull(App.getCurrentUser());
        // The stored user becomes the text "null" rather than staying as the signed-in user.
        assertEquals("null", CacheUtils.getString("user", ""));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(main).getNextStartedActivity()); // one sign-in screen
        assertTrue(main.isFinishing());
    }

    @Test
    public void aFailedSignOutShowsItsMessageAndTheUserStays() throws Exception {
        // With the server stopped the sign-out request fails, so the user must stay and the screen
        // must not finish.
        server.stop();
        dialogAfterTap(mine.exit).findViewById(R.id.dialog_confirm).performClick();
        idle();
        assertEquals("退出失败", toast());
        assertNotNull(App.getCurrentUser());
        assertFalse(main.isFinishing());
    }
}
