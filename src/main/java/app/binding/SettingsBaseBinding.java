/*
 * Declares the settings title bar's back button, share button and title; there are no bound
 * variables, so setVariable returns false for every id.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SettingsBaseBinding extends ViewDataBinding {

    public final FrameLayout back;
    /**
     * In SettingsBinding this title bar is also the layout root.
     */
    public final RelativeLayout titleBar;
    public final FrameLayout share;
    public final TextView title;

    public SettingsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout back, RelativeLayout titleBar, FrameLayout share, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.titleBar = titleBar;
        this.share = share;
        this.title = title;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
