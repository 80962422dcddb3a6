/*
 * Checks what App.onCreate restores from the store after a simulated process restart: the default
 * server address, the signed-in user, and the cached accounts, capped at three. restart clears
 * App's static user and account fields and runs the application's onCreate again, so each check
 * after it sees only what was stored. The @Before method runs restart, so each test starts from
 * stored state and not from statics an earlier test left behind.
 */
package app.base;

import static org.junit.Assert.*;

import com.example.module.bean.UserBean;
import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config.Constants;

/** App start state: what App.onCreate restores from the store, as after a process restart. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /** A new process: the statics are gone, the store stays, the application starts again. */
    private static void restart() {
        App.currentUser = null;
        App.cacheAccount = null;
        // The stored data is left alone, so onCreate must rebuild both statics from it.
        RuntimeEnvironment.getApplication().onCreate();
    }

    @Before
    public void freshProcess() {
        restart();
    }

    @Test
    public void serverAddressIsTheDefaultWhenNoneIsStored() {
        assertEquals("http://server.example:8091/api/", Constants.baseUrl);
    }

    @Test
    public void userRestoredAndSignedOut() {
        assertFalse(App.isLoggedIn());
        App.setCurrentUser(new Gson().fromJson(
                "{\"token\":\"t1\",\"userResponse\":{\"userName\":\"ann\",\"deptId\":7}}", UserBean.class));
        // After the restart the user exists only in the store, so these checks prove it was saved
        // and reloaded.
        restart();
        assertTrue(App.isLoggedIn());
        assertEquals("ann", App.getCurrentUser().getUserResponse().getUserName());
        assertEquals(7, App.getCurrentUser().getUserResponse().getDeptId());

        App.setCurrentUser(null);
        assertFalse(App.isLoggedIn());
        // Signing out must also clear the stored user, or the restart would bring "ann" back.
        restart();
        assertFalse(App.isLoggedIn());
        assertNull(App.getCurrentUser());

        // A user with an empty token counts as signed out even though the user object is set.
        App.setCurrentUser(new Gson().fromJson("{\"token\":\"\"}", UserBean.class));
        assertFalse(App.isLoggedIn());
    }

    @Test
    public void atMostThreeAccountsSurviveRestart() throws Exception {
        App.setCacheAccount("a", "pa");
        App.setCacheAccount("b", "pb");
        App.setCacheAccount("c", "pc");
        // The fourth account pushes out the oldest, "a", leaving b, c and d.
        App.setCacheAccount("d", "pd");
        JSONObject accounts = App.getCacheAccount();
        assertEquals(3, accounts.length());
        assertFalse(accounts.has("a"));
        assertEquals("pd", accounts.getString("d"));

        restart();
        // A login right after the restart, before anything read the accounts.
        App.setCacheAccount("e", "pe");
        // Stored were b, c and d, so adding e drops b and leaves c, d and e. This holds only if a
        // write made before anything loaded the accounts keeps the stored ones.
        restart();
        accounts = App.getCacheAccount();
        assertEquals(3, accounts.length());
        assertTrue(accounts.has("c") && accounts.has("d") && accounts.has("e"));
    }
}
