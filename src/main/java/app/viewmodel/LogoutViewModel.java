/*
 * Asks the server to log the app out and reports the outcome in logoutResult. It stores true when
 * a response arrives, and false, together with a centered toast, when the request fails.
 */
package app.viewmodel;

import android.app.Application;
import android.util.Log;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import app.api.ApiManager;
import app.base.BaseViewModel;
import app.util.ToastUtils;
import com.example.module.bean.BaseBean;

import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class LogoutViewModel extends BaseViewModel {
    public static final String TAG = LogoutViewModel.class.getName();

    public final ObservableField<String> message = new ObservableField<>();
    /**
     * Set on the main thread after logout, to true or false, for observers to act on.
     */
    public final MutableLiveData<Boolean> logoutResult = new MutableLiveData<>();

    public LogoutViewModel(Application application) {
        super(application);
    }

    public void logout() {
        // 发起网络请求
        ApiManager.ValidateService.getInstance().logoutApp()
                .subscribeOn(Schedulers.io())  // 在IO线程执行请求
                .observeOn(AndroidSchedulers.mainThread())  // 在主线程处理结果
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onNext(BaseBean resultBean) {
                        // Any response counts as success: the response code is not checked before
                        // logoutResult becomes true.
                        Log.i(TAG, "logoutApp is success.");
                        // 更新LiveData，通知UI层刷新
                        logoutResult.setValue(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showCentered("退出失败");
                        logoutResult.setValue(false);
                        Log.e(TAG, "logoutApp is error." + e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }
}
