package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.s_2;

import app.api.ApiManager;
import app.base.BaseViewModel;
import com.ai.aiaudiovideoeva.bean.GroupBean;
import com.example.module.bean.BaseBean;

import f9.g_2;

import java.util.List;

/**
 * Holds only the group list from the last query that succeeded.
 */
public class GroupViewModel extends BaseViewModel {

    public s_2<List<GroupBean>> groups = new s_2<>();

    public GroupViewModel(Application application) {
        super(application);
    }

    /**
     * The response code is not checked; getData is forwarded even when it is null.
     */
    public void queryGroups(String name) {
        // 发起网络请求
        ApiManager.ValidateService.getInstance().queryGroups(name)
                .t(ja.a_2.a())  // 在IO线程执行请求
                .k(h9.a_2.a())  // 在主线程处理结果
                .b(new g_2<BaseBean<List<GroupBean>>>() {
                    @Override
                    public void e(BaseBean<List<GroupBean>> resultBean) {
                        // 更新LiveData，通知UI层刷新
                        groups.k(resultBean.getData());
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
