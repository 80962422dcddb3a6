/*
 * Binds the equipment list layout, which has no bound variables, so the dirty flag only records
 * whether a pass is still due. Construction maps the three views, captures them and then
 * invalidates; executeBindings just clears the flag and writes nothing to any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ai.aiaudiovideoeva.R;

import me.jingbin.library.ByRecyclerView;

public class EquipListBinding extends EquipListBaseBinding {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    public final LinearLayout root;

    public EquipListBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills three slots: 0 is the root layout, and 1 and 2 are the name field and
        // list named in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, sViewsWithIds));
    }

    public EquipListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ByRecyclerView)bindings[2], (EditText)bindings[1]);
        this.root = (LinearLayout)bindings[0];
        this.root.setTag(null);
        this.setRootTag(root);
        // Replaces the initial -1 with 1, so hasPendingBindings stays true until the first
        // executeBindings clears it.
        this.invalidateAll();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no observable field is registered and no change
        // is ever reported.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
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
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.name, 1);
        sViewsWithIds.put(R.id.equip_list, 2);
    }
}
