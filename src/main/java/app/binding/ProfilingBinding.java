/*
 * Builds the profiling screen from three included layouts and pushes data down to them. Its own
 * dirty flags decide when the bean goes to trendLayout and when the view model goes to groupLayout
 * and topFiveLayout, but every executeBindings pass also runs each included binding's own pending
 * work. hasPendingBindings and invalidateAll likewise cover the included bindings as well as this
 * one, so the four behave as one unit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ai.aiaudiovideoeva.R;
import com.ai.aiaudiovideoeva.bean.DataProfilingBean;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.viewmodel.AlarmViewModel;
import me.jingbin.library.ByRecyclerView;

/**
 * Dirty bits 1, 2, 4 and 8 belong to local slots 0 to 3 (groupLayout, topFiveLayout,
 * profilingBean, trendLayout). Bit 16 means viewModel was replaced and bit 32 means invalidateAll.
 */
public class ProfilingBinding extends ProfilingBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Replaced by 32 in the constructor's invalidateAll before any pass reads it.
     */
    public long mDirtyFlags = -1L;
    public final CoordinatorLayout root;
    public final LinearLayout container;

    public ProfilingBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots: 0 is the root, 1 the container, 2 to 4 the included bindings and 5 to 9 the
        // views listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, sViewsWithIds));
    }

    public ProfilingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of four observable slots matches the four cases handled in onFieldChange.
        super(bindingComponent, root, 4,
                (AppBarLayout)bindings[5],
                (FragmentMainIncludeBinding)bindings[2],
                (FragmentMainInclude2Binding)bindings[3],
                (FragmentMainInclude3Binding)bindings[4],
                (PieChart)bindings[8],
                (TextView)bindings[7],
                (ByRecyclerView)bindings[9],
                (CollapsingToolbarLayout)bindings[6]);
        // Containment links each included binding to this one as its parent, so their rebind
        // requests are routed through this binding.
        this.setContainedBinding(this.trendLayout);
        this.setContainedBinding(this.groupLayout);
        this.setContainedBinding(this.topFiveLayout);
        this.root = (CoordinatorLayout)bindings[0];
        this.root.setTag(null);
        this.container = (LinearLayout)bindings[1];
        this.container.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeGroupLayout((FragmentMainInclude2Binding)object, fieldId);
            case 1:
                return this.onChangeTopFiveLayout((FragmentMainInclude3Binding)object, fieldId);
            case 2:
                return this.onChangeBean((DataProfilingBean)object, fieldId);
            case 3:
                return this.onChangeTrendLayout((FragmentMainIncludeBinding)object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setViewModel(AlarmViewModel vm) {
        this.viewModel = vm;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        this.notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        AlarmViewModel viewmodel = this.viewModel;
        DataProfilingBean profilingBean = this.profilingBean;
        // 36 is 4 | 32: a change reported on the bean slot or a full invalidation resends
        // profilingBean to trendLayout, even when it is null.
        if ((dirtyFlags & 36L) != 0L) {
            this.trendLayout.setBean(profilingBean);
        }
        // 48 is 16 | 32. Both groupLayout and topFiveLayout receive the same view model.
        if ((dirtyFlags & 48L) != 0L) {
            this.groupLayout.setViewModel(viewmodel);
            this.topFiveLayout.setViewModel(viewmodel);
        }
        // These three calls run on every pass, even when this binding's own flags were zero, so
        // each included binding flushes whatever it had pending.
        ViewDataBinding.executeBindingsOn(this.trendLayout);
        ViewDataBinding.executeBindingsOn(this.groupLayout);
        ViewDataBinding.executeBindingsOn(this.topFiveLayout);

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The lock covers only this binding's flags; the included bindings are asked
            // afterwards, outside it, and any one pending makes the result true.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.trendLayout.hasPendingBindings()) {
            return true;
        }
        if (this.groupLayout.hasPendingBindings()) {
            return true;
        }
        if (this.topFiveLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Invalidation cascades: each included binding is marked fully dirty too, and then a
        // single rebind is requested for the whole tree.
        synchronized (this) {
            this.mDirtyFlags = 32L;
        }
        this.trendLayout.invalidateAll();
        this.groupLayout.invalidateAll();
        this.topFiveLayout.invalidateAll();
        this.requestRebind();
    }

    /**
     * Field id 0 means the included binding itself reported a change; any other id is ignored and
     * returns false.
     */
    public final boolean onChangeTrendLayout(FragmentMainIncludeBinding include, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        } else {
            return false;
        }
    }

    public final boolean onChangeGroupLayout(FragmentMainInclude2Binding include, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    public final boolean onChangeTopFiveLayout(FragmentMainInclude3Binding include, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Only a whole-bean change, field id 0, sets bit 4, and that bit then resends the bean to
     * trendLayout on the next pass.
     */
    public final boolean onChangeBean(DataProfilingBean bean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    static {
        // The three included layouts sit inside slot 1, the container, and fill slots 2, 3 and 4
        // in the order their layout names are listed.
        includes = new ViewDataBinding.IncludedLayouts(10);
        includes.setIncludes(1, new String[]{"fragment_main_include", "fragment_main_include2", "fragment_main_include3"}, new int[]{2, 3, 4}, new int[]{R.layout.fragment_main_include, R.layout.fragment_main_include2, R.layout.fragment_main_include3});
        sViewsWithIds = new SparseIntArray();
        // Slots 0 and 1 are absent here; they are the root and the container, whose tags the
        // constructor clears.
        sViewsWithIds.put(R.id.app_bar, 5);
        sViewsWithIds.put(R.id.toolbar_layout, 6);
        sViewsWithIds.put(R.id.home_user_name, 7);
        sViewsWithIds.put(R.id.home_pie, 8);
        sViewsWithIds.put(R.id.main_home_rl, 9);
    }

}
