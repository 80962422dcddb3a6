// Stand-in for RxPermissions' com.tbruyelle.rxpermissions3.RxPermissions (tbruyelle 0.12, RxJava
// 3), under the obfuscated name its callers use (n = request). The library is not served here;
// this is a plain stand-in: it asks no one, it reports whether the platform has granted all the
// permissions (ContextCompat.checkSelfPermission), as one true or false and then completes.
package d9;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.Callable;

import io.reactivex.rxjava3.core.Observable;

public class b_2 {
  private final Fragment fragment;
  private final FragmentActivity activity;

  public b_2(Fragment fragment) {
    this.fragment = fragment;
    this.activity = null;
  }

  public b_2(FragmentActivity activity) {
    this.fragment = null;
    this.activity = activity;
  }

  /** request */
  public v9.c_2<Boolean> n(final String... permissions) {
    return new v9.c_2<>(Observable.fromCallable(new Callable<Boolean>() {
      @Override
      public Boolean call() {
        Context context = fragment != null ? fragment.requireContext() : activity;
        for (String permission : permissions) {
          if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
            return false;
          }
        }
        return true;
      }
    }));
  }

  public v9.c_2<Boolean> request(String... permissions) {
    return n(permissions);
  }
}
