/*
 * Holds the root LinearLayout plus name, number and value text views of an item layout. With no
 * variables, setVariable rejects every id.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class HomeItemFiveBinding extends ViewDataBinding {

    // views
    @NonNull
    public final LinearLayout mRoot;
    @NonNull
    public final TextView mName;
    @NonNull
    public final TextView mNum;
    @NonNull
    public final TextView mValue;

    public HomeItemFiveBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout root
        , TextView name
        , TextView num
        , TextView value
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The root is kept here in the base class, so subclasses need no field of their own for
        // it.
        this.mRoot = root;
        this.mName = name;
        this.mNum = num;
        this.mValue = value;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
