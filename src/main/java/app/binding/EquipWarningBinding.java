package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ai.aiaudiovideoeva.bean.EquipWarningBean;

import me.jingbin.library.ByRecyclerView;

/**
 * Views of the equipment warning screen plus the EquipWarningBean that drives its title. View
 * fields are final and set once in the constructor.
 */
public abstract class EquipWarningBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView mChannel;
    @NonNull
    public final LinearLayout mDate;
    @NonNull
    public final TextView mDept;
    @NonNull
    public final TextView mType;
    @NonNull
    public final ByRecyclerView mWarningList;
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
        this.mChannel = channel;
        this.mDate = date;
        this.mDept = dept;
        this.mType = type;
        this.mWarningList = warningList;
    }
    /**
     * The implementation also registers the bean for change events, so later property changes
     * reach onFieldChange and cause a rebind.
     */
    public abstract void setBean(@Nullable EquipWarningBean bean);

    @Nullable
    public EquipWarningBean getBean() {
        return mBean;
    }
}
