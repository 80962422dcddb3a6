/*
 * Lets the user change the server base address held in the shared static Constants.baseUrl.
 * onClick normalises the typed address and writes it into Constants.baseUrl before it calls
 * validateServerUrl, which probes the server with getValidateCode. On success the address is
 * stored under the cache key cacheServiceSet and the screen closes. A bad format or a failed probe
 * restores Constants.baseUrl from that cache, or from a built-in default when the cache holds
 * nothing.
 */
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

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import io.reactivex.functions.Consumer;

import app.api.ApiManager;
import app.base.AppViewModel;
import app.base.BaseActivity;
import app.binding.ServiceSetBinding;
import app.util.CacheUtils;
import app.config.Constants;
import app.event.EventBus;
import app.util.ToastUtils;

public class ServerSettingActivity extends BaseActivity<AppViewModel, ServiceSetBinding> implements View.OnClickListener {
    public static final String TAG = ServerSettingActivity.class.getName();

    public static String getTag() {
        return TAG;
    }
    
    /**
     * Returns whatever getActivity reports for the given screen; onNext finishes that activity
     * after a successful probe.
     */
    public static Activity getHostActivity(ServerSettingActivity activity) {
        return activity.getActivity();
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server_setting);
        showContent();

        contentBinding.mServiceSet.setText(Constants.baseUrl);
        // Moves the cursor to the end of the prefilled address so that typing adds to it.
        contentBinding.mServiceSet.setSelection(contentBinding.mServiceSet.getText().length());
        contentBinding.mServiceButton.setOnClickListener(this);

        addDisposable(EventBus.getInstance().observeEvent(-1, Integer.class)
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer event) {
                        if (event == -1) {
                            startActivity(new Intent(ServerSettingActivity.this, LoginActivity.class));
                            finish();
                        }
                    }
                }));
    }

    @SuppressLint("CheckResult")
    public void validateServerUrl() {
        // The request runs on the io scheduler and its callbacks arrive on the main thread, where
        // the toast and finish calls run.
        ApiManager.ValidateService.getInstance()
                .getValidateCode()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseBody validateResponse) {
                        Log.i(getTag(), "getValidateCode success 配置的服务器地址可用.");
                        // Because the address is cached only here, the error paths can fall back
                        // to the last address that passed this probe.
                        CacheUtils.put("cacheServiceSet", Constants.baseUrl);
                        overridePendingTransition(R.anim.screen_zoom_in, R.anim.screen_zoom_out);

                        ServerSettingActivity.getHostActivity(ServerSettingActivity.this).finish();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Reverts the candidate that onClick already wrote into Constants.baseUrl,
                        // so later requests go back to the cached or default server.
                        Constants.baseUrl = CacheUtils.getString("cacheServiceSet", "http://server.example:8091/api/");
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
                    // Blank input only shows a toast and leaves Constants.baseUrl untouched.
                    if (TextUtils.isEmpty(contentBinding.mServiceSet.getText().toString())) {
                        ToastUtils.showCentered("请输入服务器地址");
                        return;
                    }

                    if (!contentBinding.mServiceSet.getText().toString().endsWith("/")) {
                        contentBinding.mServiceSet.setText(contentBinding.mServiceSet.getText().toString() + "/");
                    }
                    if (contentBinding.mServiceSet.getText().toString().startsWith("http://") ||
                            contentBinding.mServiceSet.getText().toString().startsWith("https://")) {
                        // The candidate has to be in Constants.baseUrl before validateServerUrl
                        // runs, and on success that same value is the one cached.
                        Constants.baseUrl = contentBinding.mServiceSet.getText().toString();
                        validateServerUrl();
                    } else {
                        Constants.baseUrl = CacheUtils.getString("cacheServiceSet", "http://server.example:8091/api/");
                        ToastUtils.showCentered("请输入正确的服务器地址");
                    }
                } catch (Exception ex) {
                    // Any exception thrown during these steps shows the same invalid-address
                    // toast.
                    ToastUtils.showCentered("请输入正确的服务器地址");
                }
                break;
        }
    }
}
