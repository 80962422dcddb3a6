/*
 * Keeps the three login fields and LoginViewModel in step. The constructor maps the layout's nine
 * views and calls invalidateAll. The first executeBindings registers the view model's fields,
 * copies their values into the EditTexts and attaches the text watchers, and later passes redo
 * only the parts whose dirty bits are set. setViewModel, onFieldChange and invalidateAll only set
 * bits and request a rebind, while executeBindings takes and clears the bits under the lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ai.aiaudiovideoeva.R;

import app.viewmodel.LoginViewModel;
import databinding.LoginBinding;

/**
 * Binding of layout activity_login. The user name, password and captcha code fields (tags binding_1
 * to binding_3) are bound both ways to viewModel.username, .password and .validateCode: the fields
 * are observed as local fields 0 to 2 and written into the EditTexts, and text-change listeners
 * write what the user types back into them. Dirty bits are 0x1, 0x2 and 0x4 for those fields
 * changing, 0x8 for the view model replaced and 0x10 for invalidateAll.
 */
public class ActivityLoginBinding extends LoginBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with ids but no binding expression, each with its slot in the bindings array; the
     * bound EditTexts fill slots 1 to 3 through their binding tags and the root fills slot 0.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rectangle_ll, 4);
        sViewsWithIds.put(R.id.captcha, 5);
        sViewsWithIds.put(R.id.ctv_policy, 6);
        sViewsWithIds.put(R.id.text_login, 7);
        sViewsWithIds.put(R.id.service_setting_ll, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    // Inverse binding: what is typed into a field is set on the view model's matching field.
    private InverseBindingListener loginValidateandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each text change, writing the field's current text into the matching
            // ObservableField; with no view model or a null field, the typed text is not stored
            // anywhere.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(loginValidate);
            LoginViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.validateCode != null) {
                viewModel.validateCode.set(callbackArg_0);
            }
        }
    };
    private InverseBindingListener passwordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(password);
            LoginViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.password != null) {
                viewModel.password.set(callbackArg_0);
            }
        }
    };
    private InverseBindingListener usernameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(username);
            LoginViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.username != null) {
                viewModel.username.set(callbackArg_0);
            }
        }
    };

    public ActivityLoginBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root, the three bound fields and the five id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields, one per ObservableField; the casts pick views by slot
        // number, so these numbers must agree with sViewsWithIds and the binding tags.
        super(bindingComponent, root, 3
            , (ImageView) bindings[5]
            , (TextView) bindings[7]
            , (EditText) bindings[3]
            , (EditText) bindings[2]
            , (CheckedTextView) bindings[6]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[8]
            , (EditText) bindings[1]
            );
        // The binding tags are needed only while mapBindings finds the views, so they are cleared
        // once the views are held.
        this.loginValidate.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.password.setTag(null);
        this.username.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x10 is set, but every mask in executeBindings includes it, so this pass
                // reloads all three fields and attaches the watchers.
                mDirtyFlags = 0x10L;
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
        // Only id 7 is answered, through setViewModel; any other id returns false so the caller
        // knows this layout has no such variable.
        if (7 == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // For example, a new view model sets 0x8, which masks 0x19, 0x1a and 0x1c all match,
            // so all three fields are re-registered and re-read, while the watchers stay as they
            // are because 0x10 is not set.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 is the whole field: an ObservableField reports every set() that way.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 2) {
            return false;
        }
        synchronized(this) {
            // Local field ids 0, 1 and 2 give bits 0x1, 0x2 and 0x4; a set() on password, for
            // example, dirties 0x2 and refreshes only that EditText.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are taken and zeroed under the lock, so a change during this pass sets fresh
            // bits and requests another rebind instead of being lost.
            mDirtyFlags = 0;
        }
        ObservableField<String> viewModelUsername = null;
        String viewModelUsernameGet = null;
        ObservableField<String> viewModelPassword = null;
        String viewModelPasswordGet = null;
        ObservableField<String> viewModelValidateCode = null;
        String viewModelValidateCodeGet = null;
        LoginViewModel viewModel = mViewModel;

        // 0x19, 0x1a and 0x1c: the field itself, a new view model or invalidateAll.
        if ((dirtyFlags & 0x19L) != 0) {
            if (viewModel != null) {
                viewModelUsername = viewModel.username;
            }
            // Moves listener slot 0 onto the current field, or drops it when there is none, so
            // set() on a replaced field no longer reaches this binding.
            updateRegistration(0, viewModelUsername);
            if (viewModelUsername != null) {
                viewModelUsernameGet = viewModelUsername.get();
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            if (viewModel != null) {
                viewModelPassword = viewModel.password;
            }
            updateRegistration(1, viewModelPassword);
            if (viewModelPassword != null) {
                viewModelPasswordGet = viewModelPassword.get();
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            if (viewModel != null) {
                viewModelValidateCode = viewModel.validateCode;
            }
            updateRegistration(2, viewModelValidateCode);
            if (viewModelValidateCode != null) {
                viewModelValidateCodeGet = viewModelValidateCode.get();
            }
        }
        // setText leaves a field alone when its text is already the same, so typing is not undone.
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.username, viewModelUsernameGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.password, viewModelPasswordGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.loginValidate, viewModelValidateCodeGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Watchers are attached only in a pass carrying invalidateAll's bit. Each one calls
            // its inverse listener, which reads mViewModel at the time of the change, so a later
            // view model needs no new watchers.
            TextViewBindingAdapter.setTextWatcher(this.username, null, null, null, usernameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.password, null, null, null, passwordandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.loginValidate, null, null, null, loginValidateandroidTextAttrChanged);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
