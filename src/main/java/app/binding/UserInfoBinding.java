/*
 * Holds five text views, a portrait image and a server LinearLayout, plus the
 * UserBean.UserResponseBean they display. setVariable routes variable id 14 to the subclass's
 * setUser, which is where the text views get filled.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.module.bean.UserBean;

public abstract class UserInfoBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView mDeptName;
    @NonNull
    public final TextView mEmail;
    @NonNull
    public final TextView mSex;
    @NonNull
    public final TextView mUserName;
    @NonNull
    public final TextView mPhone;
    @NonNull
    public final ImageView mPortrait;
    @NonNull
    public final LinearLayout mServer;
    // variables
    @Nullable
    public UserBean.UserResponseBean mUser;

    public UserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView deptName
        , TextView email
        , TextView sex
        , TextView userName
        , TextView phone
        , ImageView portrait
        , LinearLayout server
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mDeptName = deptName;
        this.mEmail = email;
        this.mSex = sex;
        this.mUserName = userName;
        this.mPhone = phone;
        this.mPortrait = portrait;
        this.mServer = server;
    }
    public abstract void setUser(@Nullable UserBean.UserResponseBean user);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 14 is the only one accepted, and passing a different type under it throws
        // ClassCastException. Every other id returns false.
        if (14 == variableId) {
            setUser((UserBean.UserResponseBean) variable);
        } else {
            return false;
        }
        return true;
    }
}
