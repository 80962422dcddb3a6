/*
 * Searches groups by name and publishes the matching list to groups, running the request on the IO
 * scheduler and the update on the main thread.
 */
package app.viewmodel;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import app.api.ApiManager;
import app.base.BaseViewModel;
import com.ai.aiaudiovideoeva.bean.GroupBean;
import com.example.module.bean.BaseBean;

import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class GroupViewModel extends BaseViewModel {

    /**
     * Holds the latest search result; each queryGroups response replaces it.
     */
    public MutableLiveData<List<GroupBean>> groups = new MutableLiveData<>();

    public GroupViewModel(Application application) {
        super(application);
    }

    public void queryGroups(String name) {
        // 发起网络请求
        ApiManager.ValidateService.getInstance().queryGroups(name)
                .subscribeOn(Schedulers.io())  // 在IO线程执行请求
                .observeOn(AndroidSchedulers.mainThread())  // 在主线程处理结果
                .subscribe(new Observer<BaseBean<List<GroupBean>>>() {
                    // The response code is not checked here: whatever getData returns, null
                    // included, replaces the current groups.
                    @Override
                    public void onNext(BaseBean<List<GroupBean>> resultBean) {
                        // 更新LiveData，通知UI层刷新
                        groups.setValue(resultBean.getData());
                    }

                    // A failed request is only logged, so groups keeps its previous value.
                    @Override
                    public void onError(Throwable e) {
                        Log.e(GroupViewModel.class.getName(), "queryGroups is fail:" + e.getMessage());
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
