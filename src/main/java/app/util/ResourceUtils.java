/*
 * Resolves a colour resource id to its ARGB value through ContextCompat.
 */
package app.util;

import android.content.Context;

import androidx.core.content.ContextCompat;

public class ResourceUtils {
    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
