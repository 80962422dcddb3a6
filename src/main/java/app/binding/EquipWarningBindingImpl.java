/*
 * Binds an EquipWarningBean to the layout's title view. The title shows a start-to-end date range,
 * or a placeholder when both dates are empty, and gets a light or dark color. setBean stores the
 * bean, registers it for change callbacks and marks bit 0x1; onFieldChange marks 0x2 and 0x4 for
 * two bean fields; invalidateAll sets 0x8. requestRebind later runs executeBindings, which
 * snapshots and clears mDirtyFlags under the lock and rewrites the title whenever any of those
 * four bits was set. The other views are only located and exposed.
 */
package app.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ai.aiaudiovideoeva.R;
import com.ai.aiaudiovideoeva.bean.EquipWarningBean;

import me.jingbin.library.ByRecyclerView;

import adapters.BindingAdapters;

public class EquipWarningBindingImpl extends EquipWarningBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.date, 2);
        sViewsWithIds.put(R.id.type, 3);
        sViewsWithIds.put(R.id.dept, 4);
        sViewsWithIds.put(R.id.channel, 5);
        sViewsWithIds.put(R.id.warning_list, 6);
    }
    // views
    @NonNull
    public final LinearLayout mRoot;
    @NonNull
    public final TextView mTitle;

    public EquipWarningBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and fills a 7-slot array (indices 0 to 6) using
        // sViewsWithIds. No included layouts are declared.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public EquipWarningBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves one observed field, the bean that setBean registers at index
        // 0. Slots go to the base constructor in its parameter order: channel 5, date 2, dept 4,
        // type 3, list 6.
        super(bindingComponent, root, 1
            , (TextView) bindings[5]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (ByRecyclerView) bindings[6]
            );
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mTitle = (TextView) bindings[1];
        this.mTitle.setTag(null);
        setRootTag(root);
        // Runs last, so every view field is assigned before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: it replaces the all-ones initial value with bit 0x8
                // alone, which still matches the 0xf mask in executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whatever its source, means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the bean registered in setBean. Any other local id is ignored
                // and reports no change.
                return onChangeBean((EquipWarningBean) object, fieldId);
        }
        return false;
    }
    /**
     * Maps bean field ids to dirty bits: 0 to 0x1, 12 to 0x2, 3 to 0x4. Each returns true so a
     * rebind is scheduled. Any other field id returns false and leaves the flags untouched.
     */
    public final boolean onChangeBean(EquipWarningBean Bean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits and triggers another pass, instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanEDate = null;
        boolean beanSDateIsEmpty = false;
        boolean eitherDateEmpty = false;
        java.lang.String titleText = null;
        java.lang.String javaLangStringBeanEDate = null;
        boolean beanEDateIsEmpty = false;
        java.lang.String beanSDate = null;
        boolean bothDatesEmpty = false;
        java.lang.String sDateWithSeparator = null;
        java.lang.String dateRangeText = null;
        int titleTextColor = 0;
        EquipWarningBean bean = mBean;

        // Any of the four input bits (0x1, 0x2, 0x4, 0x8) recomputes everything. With a null bean,
        // beanSDate stays null, which TextUtils.isEmpty treats as empty.
        if ((dirtyFlags & 0xfL) != 0) {



                if (bean != null) {
                    // read bean.sDate
                    beanSDate = bean.sDate;
                }


                // read TextUtils.isEmpty(bean.sDate)
                beanSDateIsEmpty = TextUtils.isEmpty(beanSDate);
            // Bits 0x10 through 0x800 exist only in the local copy. They record which branch each
            // condition took and gate the later blocks.
            if((dirtyFlags & 0xfL) != 0) {
                if(beanSDateIsEmpty) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x400L;
                }
            }
        }

        // Whenever the first block ran, it set either 0x800 (start empty) or 0x10 (start present),
        // so the end date is read on every recompute.
        if ((dirtyFlags & 0x810L) != 0) {



                if (bean != null) {
                    // read bean.eDate
                    beanEDate = bean.eDate;
                }


                // read TextUtils.isEmpty(bean.eDate)
                beanEDateIsEmpty = TextUtils.isEmpty(beanEDate);
        }
        // Example: sDate "A" and eDate "" give eitherDateEmpty true and bothDatesEmpty false. The
        // title then reads "A" followed by the separator with nothing after it, in the light
        // color.
        if ((dirtyFlags & 0xfL) != 0) {



                // read TextUtils.isEmpty(bean.sDate) || TextUtils.isEmpty(bean.eDate)
                eitherDateEmpty = beanSDateIsEmpty ? true : beanEDateIsEmpty;
                // read TextUtils.isEmpty(bean.sDate) && TextUtils.isEmpty(bean.eDate)
                bothDatesEmpty = beanSDateIsEmpty && beanEDateIsEmpty;
            if((dirtyFlags & 0xfL) != 0) {
                if(eitherDateEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xfL) != 0) {
                if(bothDatesEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // lighter title color while either date is missing
                titleTextColor = ViewDataBinding.getColorFromResource(mTitle, eitherDateEmpty ? R.color.text_title_light : R.color.text_title_dack);
        }
        // 0x40 is set only when at least one date is present, so the range string is built only in
        // that case.
        if ((dirtyFlags & 0x40L) != 0) {

                // read bean.sDate + " \u81f3 "
                sDateWithSeparator = beanSDate + " 至 ";
            // With a null bean this falls back to beanEDate, which is then also null.
            if (bean != null) {
                // read bean.eDate
                javaLangStringBeanEDate = bean.eDate;
            }
            else {
                javaLangStringBeanEDate = beanEDate;
            }

                // read bean.sDate + " \u81f3 " + bean.eDate
                dateRangeText = (sDateWithSeparator) + (javaLangStringBeanEDate);
        }
        // Example: a null bean leaves both dates empty, so the placeholder is shown instead of a
        // range.
        if ((dirtyFlags & 0xfL) != 0) {
            // placeholder only when both dates are missing
            titleText = bothDatesEmpty ? "请选择日期" : dateRangeText;
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Text and color are applied in the same pass, so both always reflect the same bean
            // state.
            BindingAdapters.setText(this.mTitle, titleText);
            this.mTitle.setTextColor(titleTextColor);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void setBean(@Nullable EquipWarningBean Bean) {
        // Registers the bean, replacing any earlier one, as observed local field 0, so its
        // property changes come back through onFieldChange.
        updateRegistration(0, Bean);
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 4 matches the id that setVariable routes here, so observers of this binding learn
        // that the bean variable changed.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
}
