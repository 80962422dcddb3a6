/*
 * Shows one warning's details by copying five strings from a WarningDetailBean into six text views
 * on each pass. setBean stores the bean in the inherited mBean field, sets dirty bit 1 and
 * requests a rebind; invalidateAll sets bit 2; executeBindings acts when either bit is present.
 * The bean is not registered for observation, so edits inside it appear only after setBean or
 * invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ai.aiaudiovideoeva.R;
import com.ai.aiaudiovideoeva.bean.WarningDetailBean;

import adapters.BindingAdapters;

public class WarningDetailBindingImpl extends WarningDetailBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    public final LinearLayout root;
    public final TextView title;

    public WarningDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots: 0 is the root, 1 the title, 2 to 6 the inherited text views, and 7 and 8 the
        // views listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, sViewsWithIds));
    }

    public WarningDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the inherited constructor's parameter order, not slot order.
        super(bindingComponent, root, 0, (TextView)bindings[4], (TextView)bindings[5], (TextView)bindings[3], (ImageView)bindings[7], (TextView)bindings[6], (LinearLayout)bindings[8], (TextView)bindings[2]);
        this.mChannel.setTag(null);
        this.mImei.setTag(null);
        this.mDept.setTag(null);
        this.root = (LinearLayout)bindings[0];
        this.root.setTag(null);
        this.title = (TextView)bindings[1];
        this.title.setTag(null);
        this.mTime.setTag(null);
        this.mType.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setBean(WarningDetailBean bean) {
        this.mBean = bean;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        WarningDetailBean bean = this.mBean;
        String beanMonitoringDeviceName = null;
        String beanDeptName = null;
        String beanCreateDate = null;
        String beanAiModelName = null;
        String beanMonitoringDeviceImei = null;
        // A null bean skips the reads, leaving all five values null; they are still passed to
        // BindingAdapters.setText below.
        if ((dirtyFlags & 3L) != 0L && bean != null) {
            beanMonitoringDeviceName = bean.getMonitoringDeviceName();
            beanCreateDate = bean.getCreateDate();
            beanDeptName = bean.getDeptName();
            beanAiModelName = bean.getAiModelName();
            beanMonitoringDeviceImei = bean.getMonitoringDeviceImei();
        }

        if ((dirtyFlags & 3L) != 0L) {
            BindingAdapters.setText(this.mChannel, beanMonitoringDeviceName);
            BindingAdapters.setText(this.mImei, beanMonitoringDeviceImei);
            BindingAdapters.setText(this.mDept, beanDeptName);
            // The title and the channel view both show the monitoring device name.
            BindingAdapters.setText(this.title, beanMonitoringDeviceName);
            BindingAdapters.setText(this.mType, beanAiModelName);
            BindingAdapters.setText(this.mTime, beanCreateDate);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The constructor's call replaces the initial -1 with 2, which executeBindings treats
            // the same as a new bean because its mask is 3.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the image and the server container are found by id; slots 0 to 6 are the views
        // whose tags the constructor clears.
        sViewsWithIds.put(R.id.img, 7);
        sViewsWithIds.put(R.id.server, 8);
    }
}
