/*
 * Declares the warning list screen's views and its one bound variable, an EquipWarningBean,
 * leaving setBean to the generated subclass.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ai.aiaudiovideoeva.bean.EquipWarningBean;

import me.jingbin.library.ByRecyclerView;

public abstract class EquipWarningBaseBinding extends ViewDataBinding {

    public final TextView channel;
    public final LinearLayout date;
    public final TextView dept;
    public final ByRecyclerView recyclerView;
    public final TextView type;
    /**
     * Written by the subclass's setBean; the constructor leaves it null.
     */
    public EquipWarningBean bean;

    public EquipWarningBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView channel, LinearLayout dateLayout, TextView dept, TextView type, ByRecyclerView warningList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.channel = channel;
        this.date = dateLayout;
        this.dept = dept;
        this.type = type;
        this.recyclerView = warningList;
    }

    public EquipWarningBean getBean() {
        return bean;
    }

    public abstract void setBean(EquipWarningBean bean);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 4 is the bean. A non-null value of another type fails the cast with
        // ClassCastException, and any other id returns false so the caller knows it was not
        // consumed.
        if (4 == variableId) {
            setBean((EquipWarningBean) variable);
        } else {
            return false;
        }
        return true;
    }
}
