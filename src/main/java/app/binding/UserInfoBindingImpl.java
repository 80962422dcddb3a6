/*
 * Fills the layout from a UserBean.UserResponseBean. Name, phone, department and email are copied
 * from the bean's getters, and the sex code is turned into one of two fixed labels. setUser stores
 * the bean and marks bit 0x1, invalidateAll marks 0x2, and executeBindings, run after
 * requestRebind, rewrites all five text views when either bit is set. The portrait and server
 * views are located but left to callers.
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
import com.example.module.bean.UserBean;

import adapters.BindingAdapters;

public class UserInfoBindingImpl extends UserInfoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the two views that no expression touches need ids here. Slots 1 to 5 are the bound
        // text views, found without this table, and slot 0 is the root.
        sViewsWithIds.put(R.id.server, 6);
        sViewsWithIds.put(R.id.portrait, 7);
    }
    // views
    @NonNull
    public final LinearLayout mRoot;

    public UserInfoBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public UserInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is user name 1, phone 2, department 3, email 4, sex 5, server 6, portrait 7.
        // The arguments follow the base constructor's order instead.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[6]
            );
        // Only the five bound text views and the root have their tags reset here.
        this.mDeptName.setTag(null);
        this.mEmail.setTag(null);
        this.mSex.setTag(null);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mUserName.setTag(null);
        this.mPhone.setTag(null);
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
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setUser that races with this pass
            // re-marks the flags for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userSex = null;
        boolean userSexEquals0 = false;
        java.lang.String userDeptName = null;
        java.lang.String userUserName = null;
        java.lang.String userSexText = null;
        UserBean.UserResponseBean user = mUser;
        java.lang.String userEmail = null;
        java.lang.String userPhonenumber = null;

        // Either setUser (0x1) or invalidateAll (0x2) triggers a full re-read. With a null user
        // every string stays null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (user != null) {
                    // read user.userName
                    userUserName = user.getUserName();
                    // read user.deptName
                    userDeptName = user.getDeptName();
                    // read user.email
                    userEmail = user.getEmail();
                    // read user.sex
                    userSex = user.getSex();
                    // read user.phonenumber
                    userPhonenumber = user.getPhonenumber();
                }


                // read "0".equals(user.sex)
                userSexEquals0 = "0".equals(userSex);
            // userSexEquals0 came from "0".equals(...), which is false for a null sex, so a null
            // user or a missing sex lands on the second label.
            if((dirtyFlags & 0x3L) != 0) {
                if(userSexEquals0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // sex "0" is shown as male, anything else as female
                userSexText = userSexEquals0 ? "男" : "女";
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: a user with sex "1" and a null email shows the second label in the sex view
            // and passes null for the email view to BindingAdapters.setText.
            BindingAdapters.setText(this.mDeptName, userDeptName);
            BindingAdapters.setText(this.mEmail, userEmail);
            BindingAdapters.setText(this.mSex, userSexText);
            BindingAdapters.setText(this.mUserName, userUserName);
            BindingAdapters.setText(this.mPhone, userPhonenumber);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void setUser(@Nullable UserBean.UserResponseBean User) {
        // The user is not registered for change callbacks. Edits inside the bean show up only
        // after setUser is called again or the binding is invalidated.
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 14 matches the id that setVariable routes here.
        notifyPropertyChanged(14);
        super.requestRebind();
    }
}
