/*
 * Runs the login screen: a captcha image that reloads on tap, a policy line whose link opens an
 * in-app web page, a policy checkbox that must be ticked before login, and a drop-down of cached
 * accounts. onCreate binds the view model, registers on the default EventBus, sets the activity as
 * click listener and then calls setupViews, so any listener set in setupViews replaces the earlier
 * one. When the cached-account row is tapped, a LoginAttachDialog is shown under it. A
 * LoginUserBean posted on the bus fills the username and password fields and closes that dialog.
 */
package com.ai.aiaudiovideoeva.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.ai.aiaudiovideoeva.R;
import com.ai.aiaudiovideoeva.bean.Constant;
import com.ai.aiaudiovideoeva.ui.WebActivity;
import com.ai.aiaudiovideoeva.widget.LoginAttachDialog;
import com.example.module.bean.LoginUserBean;

import app.base.App;
import app.base.BaseActivity;
import databinding.LoginBinding;
import dialog.ServerSettingDialog;
import app.viewmodel.LoginViewModel;

import com.lxj.xpopup.XPopup;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public class LoginActivity extends BaseActivity<LoginViewModel, LoginBinding> implements View.OnClickListener, LoginAttachDialog.AttachDismissListener {
    public static final String TAG = LoginActivity.class.getName();
    /**
     * Null until the account row is first tapped with accounts cached; after that the same dialog
     * is reused for every opening and is dismissed by onEventMainThread.
     */
    public LoginAttachDialog attachDialog;

    public final void setupViews() {
        String u_agree = getString(R.string.u_agree);
        String policy = getString(R.string.policy);
        // The anchor marks only the policy text; makeClickablePolicy swaps the link for its own
        // tap handler, so the href itself is never followed.
        String auth_privacy = u_agree + "<a href='https://www.company.example/cloud/5garprivacy.html'>" + policy + "</a>";
        binding.policy.setText(makeClickablePolicy(this, auth_privacy));
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
        binding.policy.setMovementMethod(LinkMovementMethod.getInstance());
        // The view model publishes each newly loaded captcha bitmap here, and the observer stops
        // with the activity's lifecycle.
        viewModel.captcha.observe(this, new Observer<Bitmap>() {
            @Override
            public void onChanged(Bitmap bitmap) {
                binding.captcha.setImageBitmap(bitmap);
            }
        });
        // This replaces the activity listener set on captcha in onCreate because setupViews runs
        // afterwards, so a captcha tap reloads the code and never reaches onClick.
        binding.captcha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.loadValidateCode();
            }
        });
        // First captcha load; later loads come only from taps on the image.
        viewModel.loadValidateCode();
        binding.username.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit to the username wipes the password, so a password never stays paired
                // with a different account; onEventMainThread depends on this.
                binding.password.setText("");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    // Replaces the policy link with a span that opens the privacy page in WebActivity
    public SpannableStringBuilder makeClickablePolicy(Context context, String html) {
        // Empty input skips parsing and is wrapped as an empty builder.
        if (!TextUtils.isEmpty(html)) {
            Spanned spanned = Html.fromHtml(html);
            // If the parsed result is another Spanned type, control falls to the last return,
            // which wraps the raw HTML string, tags and all, with no tap handling.
            if (spanned instanceof SpannableStringBuilder) {
                SpannableStringBuilder spannableStringBuilder = (SpannableStringBuilder) spanned;
                URLSpan[] urlSpans = spannableStringBuilder.getSpans(0, spannableStringBuilder.length(),
                        URLSpan.class);
                if (urlSpans != null && urlSpans.length != 0) {
                    for (URLSpan urlSpan : urlSpans) {
                        // Offsets are in the parsed text without tags: if the agreement text is 10
                        // characters and the policy text 4, the span runs from 10 to 14.
                        int spanStart = spannableStringBuilder.getSpanStart(urlSpan);
                        int spanEnd = spannableStringBuilder.getSpanEnd(urlSpan);
                        if (urlSpan instanceof URLSpan) {
                            urlSpan.getURL();
                            // The URLSpan is removed first so that only the new span handles the
                            // tap. The click opens WebActivity with the fixed privacy
                            // address, not the span's own URL.
                            spannableStringBuilder.removeSpan(urlSpan);
                            spannableStringBuilder.setSpan(new ClickableSpan() {
                                @Override
                                public void onClick(View widget) {
                                    Intent intent = new Intent(LoginActivity.this, WebActivity.class);
                                    intent.putExtra(Constant.INTENT_WEB_URL, Constant.POLICY_URL);
                                    startActivity(intent);
                                }
                            }, spanStart, spanEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                    }
                }
                return spannableStringBuilder;
            }
        }
        return new SpannableStringBuilder(html);
    }

    @Override
    public void onDismiss() {
        // Puts back the closed image swapped in when the dialog opened; the dialog calls this from
        // its dismiss.
        binding.rectangle.setBackground(getResources().getDrawable(R.mipmap.login_rectangle));
    }

    public final void validateInput() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ctv_policy:
                // Flips the checkbox state that the text_login case reads.
                binding.policy.setChecked(!binding.policy.isChecked());
                break;
            case R.id.login_validate:
                validateInput();
                break;
            case R.id.rectangle_ll:
                // The cache is a JSON object with one key per account, so a length of 0 means
                // there is nothing to list and no dialog opens.
                if (App.getCacheAccount().length() == 0) {
                    Log.i(TAG, "暂无账号缓存记录");
                    return;
                }
                if (attachDialog == null) {
                    attachDialog = new LoginAttachDialog(this);
                }
                // Set before every show, because the dialog's dismiss calls the listener without a
                // null check.
                attachDialog.setAttachDialogDismiss(this);
                new XPopup.Builder(this)
                        .offsetY(26)
                        .offsetX(55)
                        .dismissOnTouchOutside(true)
                        .dismissOnBackPressed(true)
                        .atView(v)
                        .isCenterHorizontal(Boolean.FALSE)
                        .asCustom(attachDialog)
                        .show();
                // The open image stays until onDismiss restores the closed one.
                binding.rectangle.setBackground(getResources().getDrawable(R.mipmap.login_rectangle_up));
                break;
            case R.id.service_setting_ll:
                new ServerSettingDialog(this).show();
                break;
            case R.id.text_login:
                // Login is blocked with a toast until the policy box is ticked.
                if (!binding.policy.isChecked()) {
                    Toast.makeText(getActivity(), "请先同意隐私政策", Toast.LENGTH_SHORT).show();
                    return;
                }
                viewModel.login(this);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        showContent();
        // Gives the layout's data bindings access to the view model before any listener or
        // observer is set up.
        binding.setViewModel(viewModel);
        // Paired with the unregister call in onDestroy. Both must stay balanced.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        binding.loginValidate.setOnClickListener(this);
        binding.serviceSetting.setOnClickListener(this);
        binding.rectangle.setOnClickListener(this);
        binding.login.setOnClickListener(this);
        // captcha gets this listener here only until setupViews replaces it.
        binding.captcha.setOnClickListener(this);
        binding.policy.setOnClickListener(this);
        setupViews();
        validateInput();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginUserBean bean) {
        // Username is set first: its watcher clears the password, so setting the password first
        // would leave it empty.
        binding.username.setText(bean.getAccount());
        binding.password.setText(bean.getPassWord());
        // Null if the account list was never opened.
        if (attachDialog != null) {
            attachDialog.dismiss();
        }
    }
}
