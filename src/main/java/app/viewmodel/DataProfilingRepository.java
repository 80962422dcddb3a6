/*
 * Fetches the data profiling summary over RxJava and reports it to a DataProfilingCallback on the
 * main thread. Code "0" leads to onSuccess with the data. Any other code leads to onFailure with
 * the server message, and a failed request leads to onFailure with the exception message.
 */
package app.viewmodel;

import android.annotation.SuppressLint;
import android.app.Application;
import android.util.Log;

import app.api.ApiManager;
import com.ai.aiaudiovideoeva.bean.DataProfilingBean;
import com.example.module.bean.BaseBean;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class DataProfilingRepository {
    public static final String TAG = DataProfilingRepository.class.getName();

    public interface DataProfilingCallback {
        void onSuccess(DataProfilingBean profilingBean);
        void onFailure(String errorMessage);
    }

    /**
     * The Application argument is accepted but not stored.
     */
    public DataProfilingRepository(Application application) {
    }

    @SuppressLint("CheckResult")
    public void fetchProfiling(DataProfilingCallback callback) {
        // 在IO线程执行网络请求，在主线程处理回调
        ApiManager.ValidateService.getInstance().dataProfiling()
                .subscribeOn(Schedulers.io())  // 在IO线程执行请求
                .observeOn(AndroidSchedulers.mainThread())  // 在主线程处理结果
                .subscribe(new Consumer<BaseBean<DataProfilingBean>>() {
                    @Override
                    public void accept(BaseBean<DataProfilingBean> resData) {
                        // 验证请求状态
                        if (resData.getCode().equals("0")) { //处理成功的响应
                            callback.onSuccess(resData.getData());
                        } else {  //返回错误
                            // The failure text here is the server's message; in the error handler
                            // below it is the exception's message, which some throwables leave
                            // null.
                            callback.onFailure(resData.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) {
                        Log.e(TAG, "dataProfiling is error: " + error.getMessage());
                        callback.onFailure(error.getMessage());
                    }
                });
    }
}
