/*
 * Supports the warning list screen. It holds the filter in query, the page number and a loading
 * flag, and fetches departments, AI models, channels and pages of warnings, posting the results to
 * LiveData on the main thread. refresh uses loading to keep page requests from overlapping, and
 * queryWarnings clears the flag when it receives a page or an error. loadData needs setUserDeptId
 * to be called first; it then loads the department list plus that department's models and
 * channels. loadDeptData can be called again for another department. warningData and modelList
 * refer to the same objects as warningItem and aiModelList.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.api.ApiManager;
import app.base.BaseViewModel;
import app.util.DateUtils;
import com.ai.aiaudiovideoeva.bean.AIModelBean;
import com.ai.aiaudiovideoeva.bean.Constant;
import com.ai.aiaudiovideoeva.bean.DeptItemBean;
import com.ai.aiaudiovideoeva.bean.EquipWarningBean;
import com.ai.aiaudiovideoeva.bean.FirstListDetailBean;
import com.ai.aiaudiovideoeva.bean.WarningItemBean;
import com.example.module.bean.BaseBean;

import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WarningViewModel extends BaseViewModel {
    // 表示当前是否正在加载告警列表
    public boolean loading = false;
    // 部门列表
    public MutableLiveData<List<DeptItemBean>> deptList = new MutableLiveData<>();
    // 告警类型列表
    public MutableLiveData<List<AIModelBean>> aiModelList = new MutableLiveData<>();
    /**
     * Channels of the department last passed to loadDeptData; each response replaces the whole
     * list.
     */
    public MutableLiveData<List<FirstListDetailBean>> channelList = new MutableLiveData<>();
    /**
     * The latest page from queryWarnings; each response replaces the previous value rather than
     * adding to it.
     */
    public MutableLiveData<WarningItemBean> warningItem = new MutableLiveData<>();
    // 告警页码
    public int page = 1;
    /**
     * queryWarnings reads its dates, AI model id and device id at call time; the filter starts out
     * covering the last seven days.
     */
    public EquipWarningBean query;
    // WarningListFragment's names for the lists above: the same holders
    public MutableLiveData<WarningItemBean> warningData = warningItem;
    public MutableLiveData<List<AIModelBean>> modelList = aiModelList;
    // set by loadWarnings for a first page, whose answer replaces the shown list
    public boolean isRefresh;
    /**
     * Stays 0 until setUserDeptId is called, and loadData sends whatever value it holds.
     */
    public int userDeptId;

    public WarningViewModel(Application application) {
        super(application);

        // loadDeptData relies on an entry existing at index 0 and copies it into each new list it
        // builds.
        List<AIModelBean> list = new ArrayList<>();
        // 在告警类型列表index为0的位置添加一个默认选项
        AIModelBean defAIModel = new AIModelBean();
        defAIModel.setId(0);
        defAIModel.setName("全部告警类型");
        list.add(defAIModel);
        aiModelList.setValue(list);

        Calendar startCalendar = Calendar.getInstance();
        // 日历设置开始日期是在结束日期的*天之前
        startCalendar.add(Calendar.DAY_OF_MONTH, -7);
        // The start is moved back seven days from the same moment as the end, so on the 10th the
        // range runs from the 3rd to the 10th.
        Calendar endCalendar = Calendar.getInstance();
        // 告警默认时间为一周内的开始日期和结束日期
        query = new EquipWarningBean(DateUtils.formatDate(startCalendar.getTime(), Constant.TFORMATE_YMD),
                DateUtils.formatDate(endCalendar.getTime(), Constant.TFORMATE_YMD));
    }

    /**
     * Every call appends and never clears, so loading the same deptId twice duplicates the
     * entries.
     */
    public void loadAiModel(int deptId) {
        ArrayList<Long> parentIdList = new ArrayList<>();
        parentIdList.add((long) deptId);
        ApiManager.ValidateService.getInstance().getAiModelList(parentIdList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean<List<AIModelBean>>>() {
                    @Override
                    public void onNext(BaseBean<List<AIModelBean>> value) {
                        // The list is extended in place without setValue, so observers are not
                        // notified of the new models.
                        if (aiModelList.getValue() == null) {
                            aiModelList.setValue(value.getData());
                        } else {
                            aiModelList.getValue().addAll(value.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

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


    public void queryWarnings() {
        // Sends a fixed page size of 10 along with the current page and the filter fields of
        // query, all read at this moment.
        ApiManager.ValidateService.getInstance().queryWarnings(query.getsDate(), query.geteDate(), query.getAiModelId(), query.getModelDeviceId(),
                page, 10)
                .subscribeOn(Schedulers.io())  // 在IO线程执行请求
                .observeOn(AndroidSchedulers.mainThread())  // 在主线程处理结果
                .subscribe(new Observer<WarningItemBean>() {
                    @Override
                    public void onNext(WarningItemBean warningItemBean) {
                        // loading is cleared both when a page arrives and on an error, on the main
                        // thread, which lets the next refresh through.
                        loading = false;
                        warningItem.setValue(warningItemBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        loading = false;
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

    /**
     * Follows the same steps as loadAiModel: the models for deptId are appended to the current
     * list in place.
     */
    public void appendAiModel(int deptId) {
        ArrayList<Long> parentIdList = new ArrayList<>();
        parentIdList.add((long) deptId);
        ApiManager.ValidateService.getInstance().getAiModelList(parentIdList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean<List<AIModelBean>>>() {
                    @Override
                    public void onNext(BaseBean<List<AIModelBean>> value) {
                        if (aiModelList.getValue() == null) {
                            aiModelList.setValue(value.getData());
                        } else {
                            aiModelList.getValue().addAll(value.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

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

    /**
     * Only raises the flag and starts no request. While the flag stays up, refresh returns without
     * fetching until a queryWarnings page or error clears it.
     */
    public void startLoading() {
        if (loading) {
            return;
        }
        loading = true;
    }

    /**
     * A call made while loading is true is ignored, so two calls before the first answer send a
     * single request. The flag is set before queryWarnings so the check covers this request from
     * here on.
     */
    public void refresh() {
        if (loading) {
            return;
        }
        loading = true;

        queryWarnings();
    }

    // 告警页码
    public int getPage() {
        return page;
    }

    /**
     * Setting the page does not fetch anything; loadWarnings or refresh then uses the new value.
     */
    public void setPage(int page) {
        this.page = page;
    }

    public void setUserDeptId(int userDeptId) {
        this.userDeptId = userDeptId;
    }

    /**
     * The user's department with those below it, and the AI models and channels of the user's
     * department.
     */
    public void loadData() {
        // The department list request and the dept data requests run independently, so their
        // results can arrive in either order. A code other than "0", or an error, leaves deptList
        // unchanged.
        addDisposable(ApiManager.ValidateService.getInstance().getDeptList(userDeptId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    if (value.getCode().equals("0")) {
                        deptList.setValue(value.getData());
                    }
                }, error -> {
                }));
        loadDeptData(userDeptId);
    }

    /**
     * Replaces the AI models after the "all types" entry, and the channels, with those of deptId.
     */
    public void loadDeptData(int deptId) {
        ArrayList<Long> parentIdList = new ArrayList<>();
        parentIdList.add((long) deptId);
        addDisposable(ApiManager.ValidateService.getInstance().getAiModelList(parentIdList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    // Copies the current index 0 entry into a new list, adds the response models
                    // after it, and calls setValue so observers are notified. For example, [all,
                    // A, B] with a response of [C] becomes [all, C].
                    List<AIModelBean> list = new ArrayList<>();
                    list.add(aiModelList.getValue().get(0));
                    list.addAll(value.getData());
                    aiModelList.setValue(list);
                }, error -> {
                }));
        // Channels are stored whatever the response code, replacing the previous department's
        // list.
        addDisposable(ApiManager.ValidateService.getInstance().getChannelList(deptId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> channelList.setValue(value.getData()), error -> {
                }));
    }

    /**
     * Fetches the current page for the query; page 1 starts the list anew.
     */
    public void loadWarnings() {
        // Page 1 sets isRefresh to true and any later page sets it to false; with page 3, for
        // example, it is false. This path does not change loading.
        isRefresh = page == 1;
        queryWarnings();
    }
}
