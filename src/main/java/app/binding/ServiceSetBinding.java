/*
 * Exposes a Button and an EditText for callers to wire up. With no variables, setVariable returns
 * false for every id.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ServiceSetBinding extends ViewDataBinding {

    // views
    @NonNull
    public final Button mServiceButton;
    @NonNull
    public final EditText mServiceSet;

    /**
     * The Button comes before the EditText here, and subclasses must pass them in that order.
     */
    public ServiceSetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button serviceButton
        , EditText serviceSet
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mServiceButton = serviceButton;
        this.mServiceSet = serviceSet;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
