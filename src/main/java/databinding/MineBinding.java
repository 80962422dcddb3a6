package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.LogoutViewModel;

/**
 * Views of the "mine" page (layout fragment_mine): the profile row (avatar, user name, department),
 * the push switch and the rows for server address, help, clearing the cache, updates, the privacy
 * policy and logging out. The user name shows the view model's message.
 */
public abstract class MineBinding extends ViewDataBinding {

    @NonNull
    public final ImageView avatar;
    @NonNull
    public final TextView clean;
    @NonNull
    public final TextView deptName;
    @NonNull
    public final TextView exit;
    @NonNull
    public final TextView help;
    @NonNull
    public final LinearLayout message;
    @NonNull
    public final TextView policy;
    @NonNull
    public final Switch pushSwitch;
    @NonNull
    public final TextView server;
    @NonNull
    public final TextView update;
    @NonNull
    public final TextView userName;
    // variables
    @Nullable
    protected LogoutViewModel mViewModel;

    public MineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView avatar
        , TextView clean
        , TextView deptName
        , TextView exit
        , TextView help
        , LinearLayout message
        , TextView policy
        , Switch pushSwitch
        , TextView server
        , TextView update
        , TextView userName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.clean = clean;
        this.deptName = deptName;
        this.exit = exit;
        this.help = help;
        this.message = message;
        this.policy = policy;
        this.pushSwitch = pushSwitch;
        this.server = server;
        this.update = update;
        this.userName = userName;
    }

    public abstract void setViewModel(@Nullable LogoutViewModel viewModel);
}
