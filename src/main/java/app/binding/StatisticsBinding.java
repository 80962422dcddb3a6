/*
 * Fills the statistics screen from two beans: the group bean supplies name, IMEI, department,
 * creation date and a status label, and the statistics bean supplies the all, month and day
 * counts. Each setter stores its bean, sets its own dirty bit and requests a rebind;
 * executeBindings then rewrites the group fields, the counts, or both. Neither bean is registered
 * for observation, so edits inside a bean show only after its setter is called again or the
 * binding is invalidated.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ai.aiaudiovideoeva.R;
import com.ai.aiaudiovideoeva.bean.GroupBean;
import com.ai.aiaudiovideoeva.bean.ResultStatisitcsBean;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;

import adapters.BindingAdapters;

public class StatisticsBinding extends StatisticsBaseBinding {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 is the statistics bean, 2 the group bean and 4 invalidateAll; bits 8 and 16 only
     * record the status branch inside one pass. The constructor's invalidateAll replaces the
     * initial -1 with 4.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout root;

    public StatisticsBinding(DataBindingComponent bindingComponent, View root) {
        // Fifteen slots: 0 is the root, 1 to 8 the text views written by executeBindings, and 9 to
        // 14 the views listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includes, sViewsWithIds));
    }

    public StatisticsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order; for example
        // slot 3 becomes name and slot 1 becomes createDate.
        super(bindingComponent, root, 0, (TextView)bindings[3], (TextView)bindings[4], (TextView)bindings[2], (LineChart)bindings[13], (TextView)bindings[5], (TextView)bindings[11], (PieChart)bindings[14], (LinearLayout)bindings[9], (TextView)bindings[1], (TextView)bindings[8], (TextView)bindings[7], (TextView)bindings[6], (TextView)bindings[10], (TextView)bindings[12]);
        this.allCount.setTag(null);
        this.createDate.setTag(null);
        this.dayCount.setTag(null);
        this.deptName.setTag(null);
        this.imei.setTag(null);
        this.monthCount.setTag(null);
        this.name.setTag(null);
        this.root = (LinearLayout)bindings[0];
        this.root.setTag(null);
        this.status.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field exists and no change callback can
        // arrive.
        return false;
    }

    @Override
    public void setStatisticsBean(ResultStatisitcsBean statisticsBean) {
        this.statisticsBean = statisticsBean;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setGroupBean(GroupBean groupBean) {
        this.groupBean = groupBean;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ResultStatisitcsBean statisticsBean = this.statisticsBean;
        String statisticsBeanInfo1AllString = null;
        String statisticsBeanInfo1MonthString = null;
        String statisticsBeanInfo1DayString = null;
        GroupBean groupBean = this.groupBean;
        String groupBeanNameString = null;
        String groupBeanCreateDateString = null;
        String groupBeanImeiString = null;
        String groupBeanDeptNameString = null;
        boolean groupBeanAppStatusInt0Boolean = false;
        String groupBeanAppStatusInt0StringDisable = null;
        // Mask 5 is 1 | 4: a new statistics bean or a full invalidation recomputes the counts.
        if ((dirtyFlags & 5L) != 0L) {
            ResultStatisitcsBean.Info1Bean statisticsBeanInfo1Value = null;
            int statisticsBeanInfo1All = 0;
            int statisticsBeanInfo1Month = 0;
            int statisticsBeanInfo1Day = 0;
            if (statisticsBean != null) {
                statisticsBeanInfo1Value = statisticsBean.getInfo1();
            }
            // A null bean or null info1 leaves every count at 0, so the views show "0". Example:
            // info1 with all 12, month 3 and day 1 yields "12", "3" and "1".
            if (statisticsBeanInfo1Value != null) {
                statisticsBeanInfo1All = statisticsBeanInfo1Value.getAll();
                statisticsBeanInfo1Month = statisticsBeanInfo1Value.getMonth();
                statisticsBeanInfo1Day = statisticsBeanInfo1Value.getDay();
            }

            statisticsBeanInfo1AllString = statisticsBeanInfo1All + "";
            statisticsBeanInfo1MonthString = statisticsBeanInfo1Month + "";
            statisticsBeanInfo1DayString = statisticsBeanInfo1Day + "";
        }
        // Mask 6 is 2 | 4: a new group bean or a full invalidation recomputes the group fields and
        // status label.
        if ((dirtyFlags & 6L) != 0L) {
            // A missing group counts as app status 0
            int groupBeanAppStatus = 0;
            if (groupBean != null) {
                groupBeanImeiString = groupBean.getImei();
                groupBeanCreateDateString = groupBean.getCreateDate();
                groupBeanNameString = groupBean.getName();
                groupBeanDeptNameString = groupBean.getDeptName();
                groupBeanAppStatus = groupBean.getAppStatus();
            }
            groupBeanAppStatusInt0Boolean = groupBeanAppStatus == 0;
            if ((dirtyFlags & 6L) != 0L) {
                if (groupBeanAppStatusInt0Boolean) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }

            // The flag is inverted before the label is chosen: status 0, including the
            // no-group-bean case, shows the literal "激活", while any other status, for example 2,
            // shows "禁用".
            groupBeanAppStatusInt0Boolean = !groupBeanAppStatusInt0Boolean;
            groupBeanAppStatusInt0StringDisable = groupBeanAppStatusInt0Boolean ? "禁用" : "激活";
        }

        // With a null group bean these views receive null strings, while the status view still
        // receives the "激活" label.
        if ((dirtyFlags & 6L) != 0L) {
            BindingAdapters.setText(this.name, groupBeanNameString);
            BindingAdapters.setText(this.imei, groupBeanImeiString);
            BindingAdapters.setText(this.deptName, groupBeanDeptNameString);
            BindingAdapters.setText(this.status, groupBeanAppStatusInt0StringDisable);
            BindingAdapters.setText(this.createDate, groupBeanCreateDateString);
        }

        // The group block and the count block are independent; each is applied only when its own
        // bit or the invalidate bit is set.
        if ((dirtyFlags & 5L) != 0L) {
            BindingAdapters.setText(this.monthCount, statisticsBeanInfo1MonthString);
            BindingAdapters.setText(this.dayCount, statisticsBeanInfo1DayString);
            BindingAdapters.setText(this.allCount, statisticsBeanInfo1AllString);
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
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // The views listed here are only captured and never written by executeBindings; the
        // unlisted slots are the views whose tags the constructor clears.
        sViewsWithIds.put(R.id.server, 9);
        sViewsWithIds.put(R.id.week, 10);
        sViewsWithIds.put(R.id.month, 11);
        sViewsWithIds.put(R.id.year, 12);
        sViewsWithIds.put(R.id.line, 13);
        sViewsWithIds.put(R.id.pie, 14);
    }
}
