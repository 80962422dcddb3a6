/*
 * Checks the server-address screen. Its field starts with the current address, and its button
 * keeps a new address only when it is non-empty, well-formed and answers. A kept address is
 * written to the cache under cacheServiceSet and the screen finishes. Running App.onCreate again
 * then loads that address into Constants.baseUrl.
 */
package com.ai.aiaudiovideoeva.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.base.App;
import app.binding.ServiceSetBinding;
import app.config.Constants;
import app.util.CacheUtils;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The server address from Mine. */
public class ServerSettingActivityTest extends ServerTest {
    @Test
    public void anAddressIsKeptOnlyWhenItAnswersAndTheNextStartUsesIt() throws Exception {
        String good = server.baseUrl();
        ServerSettingActivity screen = Robolectric.buildActivity(ServerSettingActivity.class).setup().get();
        ServiceSetBinding b = screen.contentBinding;
        assertEquals(good, b.mServiceSet.getText().toString());

        b.mServiceSet.setText("");
        b.mServiceButton.performClick();
        assertEquals("请输入服务器地址", toast());
        // An address without a scheme is refused as malformed.
        b.mServiceSet.setText("127.0.0.1:1/api");
        b.mServiceButton.performClick();
        assertEquals("请输入正确的服务器地址", toast());
        // The malformed address leaves Constants.baseUrl at its old value.
        assertEquals(good, Constants.baseUrl);
        server.stop(); // an address that does not answer
        b.mServiceSet.setText(good);
        b.mServiceButton.performClick();
        assertEquals("配置的服务器地址无效", toast());
        // A failed probe leaves the screen open for another try.
        assertFalse(screen.isFinishing());

        server.start(0); // a new port: the probe reaches it only through the address at call time
        b.mServiceSet.setText(server.baseUrl().replaceAll("/$", "")); // the "/" is added
        b.mServiceButton.performClick();
        assertTrue(screen.isFinishing());
        // The stored value carries the trailing slash even though the field did not.
        assertEquals(server.baseUrl(), CacheUtils.getString("cacheServiceSet", ""));
        // The static is cleared first, so the value it holds after onCreate must come from the
        // cache.
        Constants.baseUrl = "";
        ((App) app).onCreate(); // the next start
        assertEquals(server.baseUrl(), Constants.baseUrl);
    }
}
