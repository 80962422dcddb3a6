/*
 * Holds the layout's channel, date, department and type views, a ByRecyclerView list, and the
 * EquipWarningBean the layout renders. Subclasses supply setBean, and setVariable is the generic
 * entry point that routes variable id 4 to it.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ai.aiaudiovideoeva.bean.EquipWarningBean;

import me.jingbin.library.ByRecyclerView;

public abstract class EquipWarningBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView channel;
    @NonNull
    public final LinearLayout date;
    @NonNull
    public final TextView dept;
    @NonNull
    public final TextView type;
    @NonNull
    public final ByRecyclerView recyclerView;
    // variables
    @Nullable
    public EquipWarningBean mBean;

    public EquipWarningBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView channel
        , LinearLayout date
        , TextView dept
        , TextView type
        , ByRecyclerView warningList
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.channel = channel;
        this.date = date;
        this.dept = dept;
        this.type = type;
        // The list view arrives as the warningList argument but is exposed as recyclerView.
        this.recyclerView = warningList;
    }
    public abstract void setBean(@Nullable EquipWarningBean bean);

    @Nullable
    public EquipWarningBean getBean() {
        // Returns whatever a subclass stored in mBean, which is null until it is assigned there.
        return mBean;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 4 is handled, and passing a non-EquipWarningBean under that id throws
        // ClassCastException at the cast. Every other id returns false to signal it is not handled
        // here.
        if (4 == variableId) {
            setBean((EquipWarningBean) variable);
        } else {
            return false;
        }
        return true;
    }
}
