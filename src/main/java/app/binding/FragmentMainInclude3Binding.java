/*
 * Wraps the dashboard's top-5 section layout as a binding with no binding expressions. mapBindings
 * finds the root and seven id-only views, and the private constructor stores them in public
 * fields. The dirty flags only track whether a rebind is pending: setViewModel marks bit 0x1,
 * invalidateAll sets 0x2, and executeBindings just clears them, so this class never writes to any
 * view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ai.aiaudiovideoeva.R;

import app.viewmodel.AlarmViewModel;

/**
 * Binding of layout fragment_main_include3, the top-5 devices section of the dashboard: department
 * picker, the 7-day / 30-day / custom range buttons and the custom date row.
 */
public class FragmentMainInclude3Binding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each entry maps a view id to its slot in the bindings array. Slot 0 is the root, found
        // by its binding tag rather than by id, so the numbering starts at 1.
        sViewsWithIds.put(R.id.home_five_dept, 1);
        sViewsWithIds.put(R.id.home_five_seven, 2);
        sViewsWithIds.put(R.id.home_five_thirty, 3);
        sViewsWithIds.put(R.id.home_five_custom, 4);
        sViewsWithIds.put(R.id.home_five_custom_time, 5);
        sViewsWithIds.put(R.id.start_date, 6);
        sViewsWithIds.put(R.id.end_date, 7);
    }
    // views
    @NonNull
    public final TextView endDate;
    @NonNull
    public final TextView homeFiveCustom;
    @NonNull
    public final LinearLayout homeFiveCustomTime;
    @NonNull
    public final TextView homeFiveDept;
    @NonNull
    public final TextView homeFiveSeven;
    @NonNull
    public final TextView homeFiveThirty;
    @NonNull
    public final TextView startDate;
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    @Nullable
    public AlarmViewModel mViewModel;

    public FragmentMainInclude3Binding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 is the size of the bindings array: the root plus the seven ids above. Adding
        // a view means changing this count, the map and the casts together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentMainInclude3Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.homeFiveDept = (TextView) bindings[1];
        this.homeFiveSeven = (TextView) bindings[2];
        this.homeFiveThirty = (TextView) bindings[3];
        this.homeFiveCustom = (TextView) bindings[4];
        this.homeFiveCustomTime = (LinearLayout) bindings[5];
        this.startDate = (TextView) bindings[6];
        this.endDate = (TextView) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings used to locate the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is dropped. Any nonzero value is
                // enough, because executeBindings never looks at which bit is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 7 is the variable id this binding accepts. Any other id returns false so the caller
        // knows nothing was taken, and a value that is not an AlarmViewModel throws
        // ClassCastException.
        if (7 == variableId) {
            setViewModel((AlarmViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Keeps the dashboard view model. No view is bound to it: the dashboard drives these views itself.
     */
    public void setViewModel(@Nullable AlarmViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered (the constructor passes a local field count of 0), so there
        // is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The layout has no binding expressions: the screen fills these views itself.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
