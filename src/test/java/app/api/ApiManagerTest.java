package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import app.base.App;
import app.config.Constants;
import app.event.EventBus;
import com.example.module.bean.BaseBean;
import com.example.module.bean.UserBean;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.HttpException;
import server.PlatformServer;

/** The API layer's own rules, against the platform server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ApiManagerTest {
  private final PlatformServer server = new PlatformServer();

  @Before
  public void start() throws Exception {
    server.start(0);
    Constants.baseUrl = server.baseUrl();
  }

  @After
  public void stop() throws Exception {
    server.stop();
  }

  private BaseBean<UserBean> login(String user, String password, String code) {
    return ApiManager.ValidateService.getInstance().login(user, password, code).blockingFirst();
  }

  private String freshCaptcha() {
    ApiManager.ValidateService.getInstance().getValidateCode().blockingFirst().close();
    return server.captchaCode();
  }

  @Test
  public void callsTheAddressInBaseUrlAtCallTime() throws Exception {
    PlatformServer other = new PlatformServer();
    other.start(0);
    try {
      freshCaptcha();
      assertNotNull(server.captchaCode());
      assertNull(other.captchaCode());
      Constants.baseUrl = other.baseUrl();
      freshCaptcha();
      assertNotNull(other.captchaCode());
    } finally {
      other.stop();
    }
  }

  @Test
  public void sendsTheSignedInUsersToken() {
    BaseBean<UserBean> signedIn = login("east", "east123", freshCaptcha());
    assertEquals("0", signedIn.getCode());
    App.setCurrentUser(signedIn.getData());
    // the server answers only a known token: 2 devices in 东区, 2 in 东区一号楼 below it
    assertEquals("4",
        ApiManager.ValidateService.getInstance().dataProfiling().blockingFirst().getData()
            .getPcMonitoringDeviceNumber());
  }

  @Test
  public void aRefusedTokenPostsMinusOne() {
    App.setCurrentUser(login("west", "west123", freshCaptcha()).getData());
    ApiManager.ValidateService.getInstance().logoutApp().blockingFirst();
    List<Integer> posted = new ArrayList<>();
    EventBus.getInstance().observeEvent(-1, Integer.class).subscribe(posted::add);

    ApiManager.ValidateService.getInstance().queryGroups("").test().awaitDone(5,
        java.util.concurrent.TimeUnit.SECONDS).assertError(e -> ((HttpException) e).code() == 401);
    assertEquals(List.of(-1), posted);
  }

  @Test
  public void wrongCaptchaOrPasswordIsRefusedWithTheServersMessage() {
    freshCaptcha();
    BaseBean<UserBean> wrongCode = login("admin", "admin123", "x");
    assertEquals("验证码错误", wrongCode.getMsg());
    BaseBean<UserBean> wrongPassword = login("admin", "admin", freshCaptcha());
    assertEquals("用户不存在/密码错误", wrongPassword.getMsg());
    assertNull(wrongPassword.getData());
  }
}
