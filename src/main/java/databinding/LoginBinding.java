package databinding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.LoginViewModel;

/**
 * Views of the login screen (layout activity_login): user name with the saved-accounts dropdown
 * (rectangle), password, captcha code with its image, the policy check, the login button and the
 * server-address link. User name, password and captcha code are bound both ways to the view
 * model's fields.
 */
public abstract class LoginBinding extends ViewDataBinding {

    @NonNull
    public final ImageView captcha;
    @NonNull
    public final TextView login;
    @NonNull
    public final EditText loginValidate;
    @NonNull
    public final EditText password;
    @NonNull
    public final CheckedTextView policy;
    @NonNull
    public final LinearLayout rectangle;
    @NonNull
    public final LinearLayout serviceSetting;
    @NonNull
    public final EditText username;
    // variables
    @Nullable
    protected LoginViewModel mViewModel;

    public LoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView captcha
        , TextView login
        , EditText loginValidate
        , EditText password
        , CheckedTextView policy
        , LinearLayout rectangle
        , LinearLayout serviceSetting
        , EditText username
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.captcha = captcha;
        this.login = login;
        this.loginValidate = loginValidate;
        this.password = password;
        this.policy = policy;
        this.rectangle = rectangle;
        this.serviceSetting = serviceSetting;
        this.username = username;
    }

    /**
     * Sets the view model (the variable viewModel).
     */
    public abstract void setViewModel(@Nullable LoginViewModel viewModel);
}
