/*
 * Shows the signed-in user's profile screen and handles its menu actions. onActivityCreated fills
 * the avatar, department and user name from App.getCurrentUser(), wires each menu view to onClick,
 * observes viewModel.logoutResult, and syncs the push switch with a stored preference. onClick
 * opens other screens, clears cache directories, or shows a dialog. The help dialog can place a
 * phone call through callPhone, and the exit dialog calls viewModel.logout() on confirmation. A
 * true logoutResult clears the current user and replaces this activity with LoginActivity.
 */
package app.home;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import cn.jpush.android.api.JPushInterface;

import com.ai.aiaudiovideoeva.R;
import com.ai.aiaudiovideoeva.bean.Constant;
import com.ai.aiaudiovideoeva.ui.MineInfoActivity;
import com.ai.aiaudiovideoeva.ui.ServerSettingActivity;
import com.ai.aiaudiovideoeva.ui.WebActivity;
import com.ai.aiaudiovideoeva.ui.activity.LoginActivity;
import com.bumptech.glide.Glide;

import java.io.File;

import app.base.App;
import app.base.BaseFragment;
import app.config.Constants;
import databinding.MineBinding;
import dialog.ConfirmDialog;
import dialog.HelpDialog;
import io.reactivex.rxjava3.disposables.Disposable;
import com.bumptech.glide.request.RequestOptions;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import app.util.PrefsUtils;
import app.viewmodel.LogoutViewModel;

public class MineFragment extends BaseFragment<LogoutViewModel, MineBinding> implements View.OnClickListener {
    public static final String TAG = MineFragment.class.getName();

    public MineFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * Asks for CALL_PHONE through RxPermissions and starts an ACTION_CALL for "tel:" plus the
     * number only when onNext reports the permission as granted. A denial does nothing beyond the
     * log line, and an error is only logged.
     */
    public void callPhone(final String phone) {
        RxPermissions permissionHelper = new RxPermissions(getActivity());
        permissionHelper.request(Manifest.permission.CALL_PHONE).subscribe(new io.reactivex.rxjava3.core.Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean isSuccess) {
                Log.i(TAG, "获取权限成功." + isSuccess);
                if (isSuccess) {
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:" + phone));
                    startActivity(intent);
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i(TAG, "获取权限失败：" + e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showContent();
        // The avatar URL is Constants.baseUrl followed by the user's avatar path.
        // App.getCurrentUser() must already be set when this runs.
        Glide
                .with(this)
                .load(Constants.baseUrl + App.getCurrentUser().getUserResponse().getAvatar())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(binding.avatar);
        // The layout reads viewModel.message, which the next lines set to the user name.
        binding.setViewModel(viewModel);
        binding.deptName.setText(App.getCurrentUser().getUserResponse().getDeptName());
        viewModel.message.set(App.getCurrentUser().getUserResponse().getUserName());
        binding.message.setOnClickListener(this);
        binding.server.setOnClickListener(this);
        binding.help.setOnClickListener(this);
        binding.clean.setOnClickListener(this);
        binding.exit.setOnClickListener(this);
        binding.update.setOnClickListener(this);
        binding.policy.setOnClickListener(this);

        viewModel.logoutResult.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isSuccess) {
                // Only a true result acts. The current user is cleared before LoginActivity
                // starts, and finishing this activity keeps Back from returning to the signed-out
                // profile.
                if (isSuccess) {
                    App.setCurrentUser(null);
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.screen_zoom_in, R.anim.screen_zoom_out);
                    getActivity().finish();
                }
            }
        });

        binding.pushSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                FragmentActivity activity = getActivity();
                if (isChecked) {
                    JPushInterface.resumePush(activity);
                } else {
                    JPushInterface.stopPush(activity);
                }
                // The choice is stored on every change, so the next onActivityCreated restores it
                // below.
                PrefsUtils.put(getActivity(), Constant.JPUSH_SWTICH, isChecked);
            }
        });
        // Defaults to true when nothing is stored. The listener is attached first, so restoring a
        // state that differs from the switch's current one also runs resumePush or stopPush and
        // writes back the same value.
        boolean pushEnabled = (boolean) PrefsUtils.get(getActivity(), Constant.JPUSH_SWTICH, true);
        binding.pushSwitch.setChecked(pushEnabled);
    }

    public static void clearCache(Context ctx) {
        // deleteDirectory removes the cache directory itself as well as its contents.
        deleteDirectory(ctx.getCacheDir());

        // The external cache is only touched when external storage is mounted.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            deleteDirectory(ctx.getExternalCacheDir());
        }

        // Shown regardless of whether either deletion succeeded, since the return values are not
        // checked.
        Toast.makeText(ctx, "清除缓存完成", Toast.LENGTH_SHORT).show();
    }

    // Deletes the children first and stops at the first one that cannot be deleted.
    public static boolean deleteDirectory(File directory) {
        // A plain file skips the loop and is deleted directly; a null argument returns false
        // without touching the file system.
        if (directory != null && directory.isDirectory()) {
            String[] children = directory.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDirectory(new File(directory,
                        children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        // Reached once every child is gone, so the directory is empty when delete is called on it.
        return directory != null && directory.delete();
    }

    @Override
    public void onClick(View v) {
        // Only the help and exit cases set dialog, and it is shown once after the switch.
        Dialog dialog = null;
        Intent intent = null;
        switch (v.getId()) {
            case R.id.message:
                intent = new Intent(getContext(), MineInfoActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.screen_zoom_in, R.anim.screen_zoom_out);
                break;
            case R.id.clean:
                clearCache(getContext());
                break;
            case R.id.update:
                Toast.makeText(getActivity(), "当前已是最新版本", Toast.LENGTH_SHORT).show();
                break;
            case R.id.help:
                HelpDialog helpDialog = new HelpDialog(getContext());
                dialog = helpDialog;
                helpDialog.setConfirmListener(new HelpDialog.HelpListener() {
                    @Override
                    public void onConfirm(boolean confirm) {
                        // The dialog closes whichever button was pressed; only a confirmation
                        // starts callPhone and its permission request.
                        helpDialog.dismiss();
                        if (confirm) {
                            callPhone("13000000000");
                        }
                    }
                });
                break;
            case R.id.policy:
                intent = new Intent(getActivity(), WebActivity.class);
                // WebActivity receives the policy address under Constant.INTENT_WEB_URL.
                intent.putExtra(Constant.INTENT_WEB_URL, Constant.POLICY_URL);
                startActivity(intent);
                break;
            case R.id.exit:
                final ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), "退出登陆", "是否确认退出登录系统？");
                dialog = confirmDialog;
                confirmDialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm(boolean confirm) {
                        // Logout runs only on confirmation. Its result comes back through the
                        // logoutResult observer registered in onActivityCreated.
                        confirmDialog.dismiss();
                        if (confirm) {
                            viewModel.logout();
                        }
                    }
                });
                break;
            case R.id.server:
                intent = new Intent(getContext(), ServerSettingActivity.class);
                startActivity(intent);
                break;
        }
        if (dialog != null) {
            dialog.show();
        }

    }
}
