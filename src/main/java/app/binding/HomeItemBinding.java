/*
 * Holds the icon, name and number views of an item layout for callers to fill directly; the layout
 * declares no variables.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class HomeItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView mIcon;
    @NonNull
    public final TextView mName;
    @NonNull
    public final TextView mNum;

    public HomeItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
        , TextView name
        , TextView num
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mIcon = icon;
        this.mName = name;
        this.mNum = num;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids exist, so every id is reported as unhandled.
        return false;
    }
}
