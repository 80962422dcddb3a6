/*
 * Shows toasts through one shared static Toast. The first call creates it, and later calls set new
 * text and duration on that same instance and show it again.
 */
package app.util;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import app.base.App;

public class ToastUtils {

    public static Toast toast;

    public static void showCentered(String message) {
        if (toast == null) {
            toast = Toast.makeText(App.getContext(), message, Toast.LENGTH_SHORT);
        } else {
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setText(message);
        }
        // Gravity is set on the shared instance, so a later showShort or showLong also shows a
        // centered toast.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @SuppressLint("ShowToast")
    public static void showShort(String message) {
        // Null or empty messages are ignored here, unlike in showCentered.
        if (TextUtils.isEmpty(message)) {
            return;
        }

        if (toast == null) {
            toast = Toast.makeText(App.getApplication(), message, Toast.LENGTH_SHORT);
        } else {
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setText(message);
        }
        toast.show();
    }

    @SuppressLint("ShowToast")
    public static void showLong(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }

        if (toast == null) {
            toast = Toast.makeText(App.getContext(), message, Toast.LENGTH_LONG);
        } else {
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setText(message);
        }
        toast.show();
    }
}
