/*
 * Builds the concrete monitoring-page binding. mapBindings gathers the root and fourteen id-only
 * views, and the private constructor hands them to MonitoringFragmentBinding in its parameter
 * order, keeping only the root itself. With no variables and no observed fields, the dirty flag
 * only tracks whether a rebind is pending, and executeBindings clears it.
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
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Binding of layout fragment_monitoring. All its views are found by id; there is nothing to bind.
 */
public class FragmentMonitoringBinding extends MonitoringFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots start at 1; slot 0 is the root, located by its binding tag.
        sViewsWithIds.put(R.id.video_player, 1);
        sViewsWithIds.put(R.id.status_hint, 2);
        sViewsWithIds.put(R.id.group_name, 3);
        sViewsWithIds.put(R.id.talk, 4);
        sViewsWithIds.put(R.id.camera, 5);
        sViewsWithIds.put(R.id.equip_list, 6);
        sViewsWithIds.put(R.id.equip_list_text, 7);
        sViewsWithIds.put(R.id.equip_list_line, 8);
        sViewsWithIds.put(R.id.equip_detail, 9);
        sViewsWithIds.put(R.id.equip_detail_text, 10);
        sViewsWithIds.put(R.id.equip_detail_line, 11);
        sViewsWithIds.put(R.id.equip_warning, 12);
        sViewsWithIds.put(R.id.equip_warning_text, 13);
        sViewsWithIds.put(R.id.equip_warning_line, 14);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentMonitoringBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array size: the root plus the fourteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentMonitoringBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass's parameter order, not slot order. bindings[5]
        // (camera) comes first and bindings[1] (video_player) last, and the local field count is 0
        // because nothing is observed.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (LinearLayout) bindings[9]
            , (View) bindings[11]
            , (TextView) bindings[10]
            , (LinearLayout) bindings[6]
            , (View) bindings[8]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[12]
            , (View) bindings[14]
            , (TextView) bindings[13]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (StandardGSYVideoPlayer) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this class uses, so a pending state is either this value or
                // the all-ones initial one.
                mDirtyFlags = 0x1L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
