/*
 * Holds an item's date and type text views and its picture for callers to fill. No variables
 * exist, so setVariable rejects every id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WarningItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView mDate;
    @NonNull
    public final ImageView mPic;
    @NonNull
    public final TextView mType;

    /**
     * Parameter order is date, picture, type, and subclasses must pass views in that order.
     */
    public WarningItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView date
        , ImageView pic
        , TextView type
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mDate = date;
        this.mPic = pic;
        this.mType = type;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
