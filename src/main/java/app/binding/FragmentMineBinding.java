/*
 * Builds the fragment_mine binding on top of MineBinding, which holds the view fields and the view
 * model. The layout's twelve views are mapped and passed up in MineBinding's constructor order,
 * and the user name is kept in step with the view model's message. setViewModel or invalidateAll
 * marks the flags and requests a rebind, and executeBindings then re-registers the observable and
 * copies its value. Between rebinds, onFieldChange receives notices from the registered field and
 * marks bit 0x1, so the next pass picks up the new text.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ai.aiaudiovideoeva.R;

import app.viewmodel.LogoutViewModel;
import databinding.MineBinding;

/**
 * Binding of layout fragment_mine. The user name (tag binding_1) shows viewModel.message and follows
 * it: the field is observed as local field 0. Dirty bits are 0x1 for the message changing, 0x2 for
 * the view model replaced and 0x4 for invalidateAll.
 */
public class FragmentMineBinding extends MineBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The map starts at slot 2 because slot 1 is the user name, found by its binding tag just
        // as the root in slot 0 is.
        sViewsWithIds.put(R.id.message, 2);
        sViewsWithIds.put(R.id.avatar, 3);
        sViewsWithIds.put(R.id.dept_name, 4);
        sViewsWithIds.put(R.id.push_switch, 5);
        sViewsWithIds.put(R.id.server, 6);
        sViewsWithIds.put(R.id.help, 7);
        sViewsWithIds.put(R.id.clean, 8);
        sViewsWithIds.put(R.id.update, 9);
        sViewsWithIds.put(R.id.policy, 10);
        sViewsWithIds.put(R.id.exit, 11);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentMineBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root, the tagged user name and the ten id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentMineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 1 reserves observer slot 0 for viewModel.message. The casts must
        // follow MineBinding's constructor parameter order: for example, bindings[3] is the avatar
        // ImageView and bindings[5] the push Switch.
        super(bindingComponent, root, 1
            , (ImageView) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[11]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[10]
            , (Switch) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and the user name carry binding tags, so these are the two cleared.
        this.userName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 7 is the viewModel variable's id. Any other id returns false, and a value that is not a
        // LogoutViewModel throws ClassCastException.
        if (7 == variableId) {
            setViewModel((LogoutViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LogoutViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only registered observable, the message field set up in
                // executeBindings. Any other id returns false and marks nothing.
                return onChangeViewModelMessage((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMessage(ObservableField<String> ViewModelMessage, int fieldId) {
        // fieldId 0 is the whole field: an ObservableField reports every set() that way.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> viewModelMessage = null;
        String viewModelMessageGet = null;
        LogoutViewModel viewModel = mViewModel;

        // The mask 0x7 covers all three bits, so a new message, a new view model and invalidateAll
        // all lead to the same read and setText.
        if ((dirtyFlags & 0x7L) != 0) {

                // A null view model leaves viewModelMessage null. updateRegistration(0, null) then
                // stops observing, and the name text is set to null.
                if (viewModel != null) {
                    // read viewModel.message
                    viewModelMessage = viewModel.message;
                }
                // Observes the current view model's field; a replaced view model drops the old one.
                updateRegistration(0, viewModelMessage);


                if (viewModelMessage != null) {
                    // read viewModel.message.get()
                    viewModelMessageGet = viewModelMessage.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: viewModel.message.set("x") reaches onChangeViewModelMessage with fieldId 0,
            // which sets 0x1. The rebind that follows reads "x" and writes it here.
            TextViewBindingAdapter.setText(this.userName, viewModelMessageGet);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
