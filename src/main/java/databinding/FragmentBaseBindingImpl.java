/*
 * Data-binding implementation for fragment_base with nothing to bind. mapBindings fills one slot
 * with the root. The dirty-flag methods keep the base class's rebind cycle working: invalidateAll
 * marks the binding dirty and asks for a rebind, and executeBindings just clears the flag.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Maps fragment_base: only its root (slot 0). No views are bound and no variables exist.
 */
public class FragmentBaseBindingImpl extends ViewDataBinding {

    public FragmentBaseBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 1 and the null tables mean only the root is mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    public FragmentBaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids exist, so every one is refused.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The single invalidate-all bit makes hasPendingBindings true until executeBindings
            // runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
