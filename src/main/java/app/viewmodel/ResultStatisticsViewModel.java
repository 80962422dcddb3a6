/*
 * Fetches the statistics record for a given id and stores it in resultStatistics, running the
 * request on the IO scheduler and the update on the main thread.
 */
package app.viewmodel;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import app.api.ApiManager;
import app.base.BaseViewModel;
import com.ai.aiaudiovideoeva.bean.ResultStatisitcsBean;
import com.example.module.bean.BaseBean;

import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

// 监控页-结果统计
public class ResultStatisticsViewModel extends BaseViewModel {
    public static final String TAG = ResultStatisticsViewModel.class.getName();

    /**
     * Each response replaces the stored value; a failed request leaves the previous value in
     * place.
     */
    public MutableLiveData<ResultStatisitcsBean> resultStatistics = new MutableLiveData<>();

    public ResultStatisticsViewModel(Application application) {
        super(application);
    }

    /**
     * The id is passed to the endpoint unchanged. The response code is not checked, so any
     * response replaces the stored statistics.
     */
    public void queryResultStatistics(long id) {
        // 发起网络请求
        ApiManager.ValidateService.getInstance().queryResultStatistics(id)
                .subscribeOn(Schedulers.io())  // 在IO线程执行请求
                .observeOn(AndroidSchedulers.mainThread())  // 在主线程处理结果
                .subscribe(new Observer<BaseBean<ResultStatisitcsBean>>() {
                    @Override
                    public void onNext(BaseBean<ResultStatisitcsBean> resultBean) {
                        // A response without data logs and stores null.
                        Log.i(TAG, "查询监控页设备详情 resultStatistics:" + resultBean.getData());
                        // 更新LiveData，通知UI层刷新
                        resultStatistics.setValue(resultBean.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "queryResultStatistics is fail:" + e.getMessage());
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
}
