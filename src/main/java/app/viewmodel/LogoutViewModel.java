package app.viewmodel;

import android.app.Application;
import android.util.Log;

import androidx.databinding.ObservableField;
import androidx.lifecycle.s_2;

import app.api.ApiManager;
import app.base.BaseViewModel;
import app.util.ToastUtils;
import com.example.module.bean.BaseBean;

import f9.g_2;

/**
 * Reports the outcome of the logout request through logoutResult.
 */
public class LogoutViewModel extends BaseViewModel {
    public static final String TAG = LogoutViewModel.class.getName();

    public final ObservableField<String> message = new ObservableField<>();
    public final s_2<Boolean> logoutResult = new s_2<>();

    public LogoutViewModel(Application application) {
        super(application);
    }

    /**
     * Any response counts as success, because its code is not checked. Only a request error posts
     * false.
     */
    public void logout() {
        // 发起网络请求
        ApiManager.ValidateService.getInstance().logoutApp()
                .t(ja.a_2.a())  // 在IO线程执行请求
                .k(h9.a_2.a())  // 在主线程处理结果
                .b(new g_2<BaseBean>() {
                    @Override
                    public void e(BaseBean resultBean) {
                        Log.i(TAG, "logoutApp is success.");
                        // 更新LiveData，通知UI层刷新
                        logoutResult.k(true);
                    }

                    @Override
                    public void d(Throwable e) {
                        // The toast appears before false is posted, so observers react after the
                        // user is told.
                        ToastUtils.showCentered("退出失败");
                        logoutResult.k(false);
                        Log.e(TAG, "logoutApp is error." + e.getMessage());
                    }

                    @Override
                    public void g(i9.b_2 d) {

                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }
}
