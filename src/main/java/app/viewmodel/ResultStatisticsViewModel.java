package app.viewmodel;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.s_2;

import app.api.ApiManager;
import app.base.BaseViewModel;
import com.ai.aiaudiovideoeva.bean.ResultStatisitcsBean;
import com.example.module.bean.BaseBean;

import f9.g_2;

// 监控页-结果统计
public class ResultStatisticsViewModel extends BaseViewModel {
    /**
     * The fully qualified class name is used as the log tag.
     */
    public static final String TAG = ResultStatisticsViewModel.class.getName();

    public s_2<ResultStatisitcsBean> resultStatistics = new s_2<>();

    public ResultStatisticsViewModel(Application application) {
        super(application);
    }

    /**
     * The response code is never checked; any response's data is logged and stored.
     */
    public void queryResultStatistics(Long id) {
        // 发起网络请求
        ApiManager.ValidateService.getInstance().queryResultStatistics(id)
                .t(ja.a_2.a())  // 在IO线程执行请求
                .k(h9.a_2.a())  // 在主线程处理结果
                .b(new g_2<BaseBean<ResultStatisitcsBean>>() {
                    @Override
                    public void e(BaseBean<ResultStatisitcsBean> resultBean) {
                        // Data must be non-null here, because toString runs before the value is
                        // stored.
                        Log.i(TAG, "查询监控页设备详情 resultStatistics:" + resultBean.getData().toString());
                        // 更新LiveData，通知UI层刷新
                        resultStatistics.k(resultBean.getData());
                    }

                    @Override
                    public void d(Throwable e) {
                    }

                    @Override
                    public void g(i9.b_2 d) {
                        addDisposable(d);  // 将任务添加到管理列表
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
