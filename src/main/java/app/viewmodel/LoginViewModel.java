/*
 * Drives the login form. Username, password and captcha text are bound fields, and
 * loadValidateCode fetches the captcha image and decodes it into captcha. login checks the fields
 * before sending them. On an accepted login it records the session and the cached account through
 * LoginManager and App, then opens MainActivity and finishes the calling Activity. On a refused
 * login it loads a new captcha and shows the server message. Results arrive on the main thread,
 * and each login call returns its own LiveData for the caller to observe.
 */
package app.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import app.api.ApiManager;
import app.base.App;
import app.base.BaseViewModel;
import app.login.LoginManager;
import app.util.ToastUtils;
import com.ai.aiaudiovideoeva.R;
import com.ai.aiaudiovideoeva.ui.MainActivity;
import com.example.module.bean.BaseBean;
import com.example.module.bean.UserBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.ResponseBody;

public class LoginViewModel extends BaseViewModel {
    public static final String TAG = LoginViewModel.class.getName();

    /**
     * Bound to the form; their values are read at the moment login sends the request.
     */
    public final ObservableField<String> username = new ObservableField<>();
    public final ObservableField<String> password = new ObservableField<>();
    public final ObservableField<String> validateCode = new ObservableField<>();
    /**
     * Gets a new value after every loadValidateCode, including the one that login triggers after a
     * refused attempt.
     */
    public final MutableLiveData<Bitmap> captcha = new MutableLiveData<>();

    public LoginViewModel(Application application) {
        super(application);
    }

    public void loadValidateCode() {
        // 禁用严格模式
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        ApiManager.ValidateService.getInstance().getValidateCode()
                .subscribeOn(Schedulers.io())  // 在IO线程执行请求
                .observeOn(AndroidSchedulers.mainThread())  // 在主线程处理结果
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody value) {
                        try {
                            // If bytes throws, captcha is not updated. decodeByteArray returns null
                            // for bytes that are not an image, and that null is passed on.
                            byte[] data = value.bytes();
                            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                            captcha.setValue(bitmap);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "getValidateCode fail:" + e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);  // 将任务添加到管理列表
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public MutableLiveData<Boolean> login(Activity activity) {
        // A new holder is created per call. Because setValue runs synchronously, an observer
        // attached after a validation failure still receives the stored false.
        MutableLiveData<Boolean> result = new MutableLiveData<>();
        if (!validateInput()) {
            result.setValue(false);
            return result;
        }
        // 发起网络请求
        ApiManager.ValidateService.getInstance().login(username.get(), password.get(), validateCode.get())
                .subscribeOn(Schedulers.io())  // 在IO线程执行请求
                .observeOn(AndroidSchedulers.mainThread())  // 在主线程处理结果
                .subscribe(new Observer<BaseBean<UserBean>>() {
                    @Override
                    public void onNext(BaseBean<UserBean> resultBean) {
                        Log.i(TAG, "login：" + " " + resultBean.toString());
                        // Success needs both code "0" and non-null user data; a "0" response
                        // without data goes through the failure branch.
                        if (resultBean.getCode().equals("0") && resultBean.getData() != null) {   // 处理成功的响应
                            // The logged-in flag, the user and the account are all stored before
                            // startActivity, so App already holds them when MainActivity is
                            // launched.
                            LoginManager.setLoggedIn();
                            App.setCurrentUser(resultBean.getData());
                            // 缓存用户名和密码
                            App.setCacheAccount(username.get(), password.get());
                            result.setValue(true);
                            // Opens the main screen with the zoom animations and finishes the
                            // login Activity, which removes it from the back stack.
                            activity.startActivity(new Intent(activity, MainActivity.class));
                            activity.overridePendingTransition(R.anim.screen_zoom_in, R.anim.screen_zoom_out);
                            activity.finish();
                        } else {
                            // A refused attempt requests a new captcha image before the server
                            // message is shown.
                            loadValidateCode();
                            // 处理错误的响应
                            ToastUtils.showLong(resultBean.getMsg());
                            result.setValue(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or parsing failure stores false without loading a new captcha
                        // or showing a toast.
                        result.setValue(false);
                        Log.e(TAG, "login fail:" + e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);  // 将任务添加到管理列表
                    }

                    @Override
                    public void onComplete() {

                    }
                });

        return result;
    }

    /**
     * Checks username, password and captcha text in that order and stops at the first empty field,
     * so only one toast appears. TextUtils.isEmpty treats null as empty, so a field that was never
     * filled fails too.
     */
    public final boolean validateInput() {
        if (TextUtils.isEmpty(username.get())) {
            ToastUtils.showShort("请输入用户名");
            return false;
        }
        if (TextUtils.isEmpty(password.get())) {
            ToastUtils.showShort("请输入密码");
            return false;
        }
        if (TextUtils.isEmpty(validateCode.get())) {
            ToastUtils.showShort("请输入验证码");
            return false;
        }
        return true;
    }
}
