package adapters;

import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * The text setter the bindings call for their bound TextViews: the data-binding library's own
 * android:text adapter, which leaves the view alone when the text is unchanged.
 */
public class BindingAdapters {

    public static void setText(TextView view, String text) {
        TextViewBindingAdapter.setText(view, text);
    }
}
