/*
 * Marks the user as logged in by storing true under "is_login".
 */
package app.login;

import app.util.CacheUtils;

public class LoginManager {
  public static void setLoggedIn() {
    CacheUtils.put("is_login", true);
  }
}
