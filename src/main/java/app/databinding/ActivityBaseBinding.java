package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * The activity_base wrapper: its toolbar; the container and loading stub are found by id.
 */
public abstract class ActivityBaseBinding extends ViewDataBinding {

    // views
    @NonNull
    public final Toolbar toolbar;

    public ActivityBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Toolbar toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
