/*
 * Sets an activity's status bar to a given colour darkened by an alpha amount.
 */
package app.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.WindowManager;

public class StatusBarUtils {
    /**
     * Colours the status bar; alpha (0-255) darkens the colour towards black, 0 keeps it as given.
     */
    public static void setColor(Activity activity, int color, int alpha) {
        // keep is the fraction of each channel left. Alpha 51 gives 0.8, so red 200 becomes 160.
        // Alpha 255 gives black. The result is always opaque.
        float keep = 1 - alpha / 255f;
        int shaded = Color.rgb((int) (Color.red(color) * keep + 0.5), (int) (Color.green(color) * keep + 0.5),
                (int) (Color.blue(color) * keep + 0.5));
        // The window must draw the bar background, and translucent status must be off, for
        // setStatusBarColor to show.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().setStatusBarColor(shaded);
    }
}
