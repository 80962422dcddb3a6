/*
 * Wraps the dashboard's alarm-trend section layout, mapping its root and twelve id-only views into
 * public fields, among them an MPAndroidChart LineChart. The bean variable is stored and flags a
 * pending rebind but drives no view, since executeBindings only clears the dirty flags. Bit 0x1
 * marks a new bean and 0x2 an invalidateAll. hasPendingBindings reports true while either bit is
 * unconsumed.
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

import com.ai.aiaudiovideoeva.bean.DataProfilingBean;
import com.github.mikephil.charting.charts.LineChart;

/**
 * Binding of layout fragment_main_include, the alarm-trend section of the dashboard: department and
 * alarm-type pickers, the 7-day / 30-day / custom range buttons, the custom date row, the three
 * workbench counts and the trend line chart.
 */
public class FragmentMainIncludeBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots start at 1 because slot 0 holds the root, which is located by its binding tag
        // instead of an id.
        sViewsWithIds.put(R.id.home_dept, 1);
        sViewsWithIds.put(R.id.home_pid, 2);
        sViewsWithIds.put(R.id.home_seven_day, 3);
        sViewsWithIds.put(R.id.home_thirty_day, 4);
        sViewsWithIds.put(R.id.home_custom_day, 5);
        sViewsWithIds.put(R.id.home_custom_time, 6);
        sViewsWithIds.put(R.id.start_date, 7);
        sViewsWithIds.put(R.id.end_date, 8);
        sViewsWithIds.put(R.id.device_number, 9);
        sViewsWithIds.put(R.id.ai_model_number, 10);
        sViewsWithIds.put(R.id.result_number, 11);
        sViewsWithIds.put(R.id.line_chart, 12);
    }
    // views
    @NonNull
    public final TextView aiModelNumber;
    @NonNull
    public final TextView deviceNumber;
    @NonNull
    public final TextView endDate;
    @NonNull
    public final TextView homeCustomDay;
    @NonNull
    public final LinearLayout homeCustomTime;
    @NonNull
    public final TextView homeDept;
    @NonNull
    public final TextView homePid;
    @NonNull
    public final TextView homeSevenDay;
    @NonNull
    public final TextView homeThirtyDay;
    @NonNull
    public final LineChart lineChart;
    @NonNull
    public final TextView resultNumber;
    @NonNull
    public final TextView startDate;
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    @Nullable
    public DataProfilingBean mBean;

    public FragmentMainIncludeBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the bindings array size: the root plus the twelve ids mapped above. It must grow
        // with the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentMainIncludeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast must match the view type the layout declares for that id. A mismatch fails
        // here with ClassCastException when the binding is built.
        this.homeDept = (TextView) bindings[1];
        this.homePid = (TextView) bindings[2];
        this.homeSevenDay = (TextView) bindings[3];
        this.homeThirtyDay = (TextView) bindings[4];
        this.homeCustomDay = (TextView) bindings[5];
        this.homeCustomTime = (LinearLayout) bindings[6];
        this.startDate = (TextView) bindings[7];
        this.endDate = (TextView) bindings[8];
        this.deviceNumber = (TextView) bindings[9];
        this.aiModelNumber = (TextView) bindings[10];
        this.resultNumber = (TextView) bindings[11];
        this.lineChart = (LineChart) bindings[12];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so that a rebind is requested only after every field is set. mDirtyFlags
        // already holds its initializer value here, since field initializers run before the
        // constructor body.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any set bit counts, including the all-ones initial value before the first
                // invalidateAll.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 4 is the bean variable's id. Other ids return false, and a value of the wrong type
        // throws ClassCastException.
        if (4 == variableId) {
            setBean((DataProfilingBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Keeps the profiling bean. No view shows it: the dashboard writes the counts itself.
     */
    public void setBean(@Nullable DataProfilingBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 4, the same id setVariable accepts, then schedules a
        // rebind.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The layout has no binding expressions: the screen fills these views itself.
        synchronized(this) {
            // There is nothing to apply, so clearing the flags is all a rebind does.
            // hasPendingBindings then returns false until the next set or invalidate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
