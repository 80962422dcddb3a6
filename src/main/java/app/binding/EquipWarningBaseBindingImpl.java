/*
 * Renders the warning screen's date range text and its color from an observable EquipWarningBean.
 * setBean registers the bean in observation slot 0, so its later changes arrive through
 * onFieldChange and onChangeBean as dirty bits. executeBindings then snapshots and clears the
 * flags, reads sDate and eDate, and picks both the text and its color. Bits 1, 2 and 4 come from
 * the bean, 8 from invalidateAll, and bits 16 to 2048 are set only in the local copy to record
 * which branch each date test took.
 */
package app.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ai.aiaudiovideoeva.R;
import com.ai.aiaudiovideoeva.bean.EquipWarningBean;

import adapters.BindingAdapters;
import me.jingbin.library.ByRecyclerView;

public class EquipWarningBaseBindingImpl extends EquipWarningBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray sViewsWithIds;
    /**
     * The constructor's invalidateAll replaces the initial -1 with 8; after that every read and
     * write happens under synchronized(this).
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout root;
    public final TextView dateRange;

    public EquipWarningBaseBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 is the root, 1 the date range text, and 2 to 6 the views listed in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, sViewsWithIds));
    }

    public EquipWarningBaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (TextView)bindings[5], (LinearLayout)bindings[2], (TextView)bindings[4], (TextView)bindings[3], (ByRecyclerView)bindings[6]);
        this.root = (LinearLayout)bindings[0];
        this.root.setTag(null);
        this.dateRange = (TextView)bindings[1];
        this.dateRange.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeBean((EquipWarningBean)object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setBean(EquipWarningBean bean) {
        // Registering in slot 0 moves observation to this bean, so its later property changes
        // reach onChangeBean.
        this.updateRegistration(0, bean);
        this.bean = bean;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Copying and zeroing under one lock means bits set while this pass runs stay in
            // mDirtyFlags for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        EquipWarningBean bean = this.bean;
        boolean beanSDateEmpty = false;
        int dateRangeTextColor = 0;
        String dateRangeText = null;
        boolean eitherDateEmpty = false;
        boolean beanEDateEmpty = false;
        String beanSDateString = null;
        boolean bothDatesEmpty = false;
        String beanEDateString = null;
        String dateRangeTitle = null;
        // Any of bits 1, 2, 4 or 8 means the date text must be recomputed.
        if ((dirtyFlags & 15L) != 0L) {
            if (bean != null)
                beanSDateString = bean.sDate;

            beanSDateEmpty = TextUtils.isEmpty(beanSDateString);
            if ((dirtyFlags & 15L) != 0L) {
                if (beanSDateEmpty) {
                    dirtyFlags |= 32L;
                    dirtyFlags |= 2048L;
                } else {
                    dirtyFlags |= 16L;
                    dirtyFlags |= 1024L;
                }
            }
        }
        // 2064 is 2048 | 16; exactly one of the two is set above whenever mask 15 matched, so
        // eDate is read on every pass that recomputes.
        if ((dirtyFlags & 2064L) != 0L) {
            if (bean != null) {
                beanEDateString = bean.eDate;
            }
            beanEDateEmpty = TextUtils.isEmpty(beanEDateString);
        }
        if ((dirtyFlags & 15L) != 0L) {
            // Example: sDate "" and eDate "B" give eitherDateEmpty true and bothDatesEmpty false,
            // so the text becomes " 至 B" in the light color.
            eitherDateEmpty = beanSDateEmpty || beanEDateEmpty;
            bothDatesEmpty = beanSDateEmpty && beanEDateEmpty;
            if ((dirtyFlags & 15L) != 0L) {
                if (eitherDateEmpty) {
                    dirtyFlags |= 512L;
                } else {
                    dirtyFlags |= 256L;
                }
            }

            if ((dirtyFlags & 15L) != 0L) {
                if (bothDatesEmpty) {
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 64L;
                }
            }

            // The text_title_light color is used when at least one date is empty; text_title_dack
            // is used only when both dates are present.
            dateRangeTextColor = ViewDataBinding.getColorFromResource(this.dateRange, eitherDateEmpty ? R.color.text_title_light : R.color.text_title_dack);
        }

        // Bit 64 is set only when at least one date is non-empty, so with both empty the joined
        // string is never built. Example: sDate "A" and eDate "B" give "A 至 B".
        if ((dirtyFlags & 64L) != 0L) {
            String beanEdate = bean != null ? bean.eDate : null;
            dateRangeText = beanSDateString + " 至 " + beanEdate;
        }

        // When none of bits 1 to 8 is set, the title stays null and is not applied below.
        dateRangeTitle = (dirtyFlags & 15L) != 0L ? (bothDatesEmpty ? "请选择日期" : dateRangeText) : dateRangeTitle;
        if ((dirtyFlags & 15L) != 0L) {
            BindingAdapters.setText(this.dateRange, dateRangeTitle);
            this.dateRange.setTextColor(dateRangeTextColor);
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
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    /**
     * Field id 0 means the whole bean changed and maps to bit 1; ids 12 and 3 map to bits 2 and 4.
     * Returning true tells the framework a rebind is needed, while false ignores the change.
     */
    public final boolean onChangeBean(EquipWarningBean bean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 12) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        } else if (fieldId == 3) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        } else {
            return false;
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 0 and 1 are absent from this table; they are the root and the date range text,
        // whose tags the constructor clears.
        sViewsWithIds.put(R.id.date, 2);
        sViewsWithIds.put(R.id.type, 3);
        sViewsWithIds.put(R.id.dept, 4);
        sViewsWithIds.put(R.id.channel, 5);
        sViewsWithIds.put(R.id.warning_list, 6);
    }
}
