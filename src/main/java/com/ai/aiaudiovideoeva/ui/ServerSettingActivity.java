package com.ai.aiaudiovideoeva.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.ai.aiaudiovideoeva.R;
import com.ai.aiaudiovideoeva.ui.activity.LoginActivity;

import f9.g_2;

import jb.j0_2;

import k9.d_2;

import api.ApiManager;
import app.base.AppViewModel;
import app.base.BaseActivity;
import app.binding.ServiceSetBinding;
import cache.CacheUtils;
import config.Constants;
import app.event.EventBus;
import app.util.ToastUtils;

/**
 * Edits Constants.baseUrl. A new address is cached under "cacheServiceSet" only after a test
 * request succeeds; otherwise baseUrl falls back to the cached value or the default address.
 */
public class ServerSettingActivity extends BaseActivity<AppViewModel, ServiceSetBinding> implements View.OnClickListener {
    public static final String TAG = ServerSettingActivity.class.getName();

    public static String getTag() {
        return TAG;
    }
    
    public static Activity getHostActivity(ServerSettingActivity activity) {
        return activity.getActivity();
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server_setting);
        showContent();

        contentBinding.mServiceSet.setText(Constants.baseUrl);
        // The cursor is placed at the end so typing extends the current address.
        contentBinding.mServiceSet.setSelection(contentBinding.mServiceSet.getText().length());
        contentBinding.mServiceButton.setOnClickListener(this);

        addDisposable(EventBus.getInstance().observeEvent(-1, Integer.class)
                .p(new d_2<Integer>() {
                    @Override
                    public void a(Integer event) {
                        if (event == -1) {
                            startActivity(new Intent(ServerSettingActivity.this, LoginActivity.class));
                            finish();
                        }
                    }
                }));
    }

    /**
     * Probes the candidate address with a validate-code request. Constants.baseUrl must already
     * hold the candidate when this is called.
     */
    @SuppressLint("CheckResult")
    public void validateServerUrl() {
        ApiManager.Holder.getService()
                .getValidateCode()
                .t(ja.a_2.a())
                .k(h9.a_2.a())
                .b(new g_2<j0_2>() {
                    @Override
                    public void g(i9.b_2 d) {
                    }

                    @Override
                    public void e(j0_2 validateResponse) {
                        Log.i(getTag(), "getValidateCode success 配置的服务器地址可用.");
                        // The same key is read on failure, so the last working address becomes the
                        // fallback.
                        CacheUtils.put("cacheServiceSet", Constants.baseUrl);
                        overridePendingTransition(R.anim.screen_zoom_in, R.anim.screen_zoom_out);

                        ServerSettingActivity.getHostActivity(ServerSettingActivity.this).finish();
                    }

                    @Override
                    public void d(Throwable throwable) {
                        // Reverts to the last working or default address; this screen stays open
                        // for another attempt.
                        Constants.baseUrl = CacheUtils.get("cacheServiceSet", "http://server.example:8091/aicsp/");
                        ToastUtils.showCentered("配置的服务器地址无效");
                        Log.e(getTag(), "getValidateCode fail 配置的服务器地址无效.");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mine_service_button:
                try {
                    // Empty input shows a prompt and leaves baseUrl untouched.
                    if (TextUtils.isEmpty(contentBinding.mServiceSet.getText().toString())) {
                        ToastUtils.showCentered("请输入服务器地址");
                        return;
                    }

                    if (!contentBinding.mServiceSet.getText().toString().endsWith("/")) {
                        contentBinding.mServiceSet.setText(contentBinding.mServiceSet.getText().toString() + "/");
                    }
                    if (contentBinding.mServiceSet.getText().toString().startsWith("http://") ||
                            contentBinding.mServiceSet.getText().toString().startsWith("https://")) {
                        Constants.baseUrl = contentBinding.mServiceSet.getText().toString();
                        validateServerUrl();
                    } else {
                        Constants.baseUrl = CacheUtils.get("cacheServiceSet", "http://server.example:8091/aicsp/");
                        ToastUtils.showCentered("请输入正确的服务器地址");
                    }
                } catch (Exception ex) {
                    // Any exception in this path shows the same invalid-address message.
                    ToastUtils.showCentered("请输入正确的服务器地址");
                }
                break;
        }
    }
}
