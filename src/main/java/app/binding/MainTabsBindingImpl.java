/*
 * Locates a ViewPager and four tab groups, each a LinearLayout with an icon and a text view, and
 * passes them to ActivityMainBinding, keeping the root LinearLayout itself. Nothing is bound from
 * data: invalidateAll marks 0x1 and executeBindings only clears the flags. Any tab or pager state
 * must therefore be set by callers.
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
import androidx.viewpager.widget.ViewPager;

import com.ai.aiaudiovideoeva.R;

public class MainTabsBindingImpl extends ActivityMainBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot layout: pager 1, main 2 to 4, monitoring 5 to 7, warning 8 to 10, mine 11 to 13,
        // each group as container, icon, text. Slot 0 is the root.
        sViewsWithIds.put(R.id.viewpage, 1);
        sViewsWithIds.put(R.id.main, 2);
        sViewsWithIds.put(R.id.main_icon, 3);
        sViewsWithIds.put(R.id.main_text, 4);
        sViewsWithIds.put(R.id.monitoring, 5);
        sViewsWithIds.put(R.id.monitoring_icon, 6);
        sViewsWithIds.put(R.id.monitoring_text, 7);
        sViewsWithIds.put(R.id.warning, 8);
        sViewsWithIds.put(R.id.warning_icon, 9);
        sViewsWithIds.put(R.id.warning_text, 10);
        sViewsWithIds.put(R.id.mine, 11);
        sViewsWithIds.put(R.id.mine_icon, 12);
        sViewsWithIds.put(R.id.mine_text, 13);
    }
    // views
    @NonNull
    public final LinearLayout mRoot;

    public MainTabsBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots, indices 0 to 13: one per view listed above plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public MainTabsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order: main,
        // mine, monitoring, pager, then warning. Mismatching the two orders either swaps
        // same-typed views silently or fails a cast.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[11]
            , (ImageView) bindings[12]
            , (TextView) bindings[13]
            , (LinearLayout) bindings[5]
            , (ImageView) bindings[6]
            , (TextView) bindings[7]
            , (ViewPager) bindings[1]
            , (LinearLayout) bindings[8]
            , (ImageView) bindings[9]
            , (TextView) bindings[10]
            );
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x1, which is enough for hasPendingBindings to report true until
                // the next pass.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions exist, so clearing the flags is the entire pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
