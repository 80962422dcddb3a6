/*
 * Edits the server base URL, starting from Constants.baseUrl. On confirm, the text gets a trailing
 * slash and its scheme is checked. The candidate is written to Constants.baseUrl before
 * validateServerUrl requests a captcha, so the request goes to the new address. Success stores the
 * address under "cacheServiceSet" and closes the dialog. A failed request, or a missing http or
 * https scheme, puts back the cached address, or DEFAULT_URL if none is cached.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import com.ai.aiaudiovideoeva.R;

import app.api.ApiManager;
import app.config.Constants;
import app.util.CacheUtils;
import app.util.ToastUtils;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;

/**
 * The server address from the login screen, checked as ServerSettingActivity does: an address
 * must start with http:// or https:// and is kept under "cacheServiceSet" only once a captcha
 * request to it succeeds; otherwise the last working (or default) address stays in use.
 */
public class ServerSettingDialog extends Dialog implements View.OnClickListener {
    /**
     * The fallback when "cacheServiceSet" holds no address yet.
     */
    public static final String DEFAULT_URL = "http://server.example:8091/api/";
    public EditText address;

    public ServerSettingDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_server_setting);
        address = findViewById(R.id.server_address);
        address.setText(Constants.baseUrl);
        // Places the cursor after the prefilled address.
        address.setSelection(address.getText().length());
        findViewById(R.id.server_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        try {
            if (TextUtils.isEmpty(address.getText().toString())) {
                ToastUtils.showCentered("请输入服务器地址");
                return;
            }
            if (!address.getText().toString().endsWith("/")) {
                address.setText(address.getText().toString() + "/");
            }
            String url = address.getText().toString();
            if (url.startsWith("http://") || url.startsWith("https://")) {
                // Set before the probe so that the captcha request targets the candidate address.
                Constants.baseUrl = url;
                validateServerUrl();
            } else {
                // A bad scheme puts back the last stored address, leaving the global untouched by
                // the bad input.
                Constants.baseUrl = CacheUtils.getString("cacheServiceSet", DEFAULT_URL);
                ToastUtils.showCentered("请输入正确的服务器地址");
            }
        } catch (Exception ex) {
            // Any exception in the checks gives the same message as a bad address.
            ToastUtils.showCentered("请输入正确的服务器地址");
        }
    }

    /** Probes Constants.baseUrl, which already holds the candidate address. */
    public void validateServerUrl() {
        ApiManager.ValidateService.getInstance()
                .getValidateCode()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        // Only a successful reply saves the address, and only here does the dialog
                        // close.
                        CacheUtils.put("cacheServiceSet", Constants.baseUrl);
                        dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the global reverts, so later calls do not use the rejected
                        // address.
                        Constants.baseUrl = CacheUtils.getString("cacheServiceSet", DEFAULT_URL);
                        ToastUtils.showCentered("配置的服务器地址无效");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
