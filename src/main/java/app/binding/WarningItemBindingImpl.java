/*
 * Finds the root, type, date and picture views and passes the inner three to WarningItemBinding.
 * It reserves one observed field, and through onFieldChange it marks bit 0x1 when field id 0 of a
 * WarningItemBean changes; invalidateAll marks 0x2. executeBindings only clears the flags, so
 * every change leads to a pass that writes nothing.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ai.aiaudiovideoeva.R;
import com.ai.aiaudiovideoeva.bean.WarningItemBean;

public class WarningItemBindingImpl extends WarningItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Type takes slot 1, date 2, picture 3, and the root is slot 0, for four slots in all.
        sViewsWithIds.put(R.id.type, 1);
        sViewsWithIds.put(R.id.date, 2);
        sViewsWithIds.put(R.id.pic, 3);
    }
    // views
    @NonNull
    public final LinearLayout mRoot;

    public WarningItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public WarningItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves observed slot 0, the one onFieldChange handles. Views are
        // passed as date, picture, type to match the base constructor.
        super(bindingComponent, root, 1
            , (TextView) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[1]
            );
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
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
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // An object reported under local field 0 is cast to WarningItemBean; other local ids
        // report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeBean((WarningItemBean) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 marks 0x1 and returns true so a rebind is requested; any other field id is
     * ignored and returns false.
     */
    public final boolean onChangeBean(WarningItemBean Bean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so this only resets the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
