/*
 * Backs the alarm statistics screen. It loads departments, AI model types, a profiling summary and
 * three alarm charts: a daily trend, a grouping by type and a top five of channels. Each request
 * runs on the IO scheduler, and its result is published into MutableLiveData on the main thread.
 * Each chart reads its own EquipWarningBean filter when it is called, so a caller edits
 * trendQuery, groupQuery or topFiveQuery and then calls the matching query method. aiModelList
 * starts with an id 0 entry ahead of the models fetched for a department, and the name helpers
 * turn the current lists into arrays in the same order.
 */
package app.viewmodel;

import android.annotation.SuppressLint;
import android.app.Application;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import app.api.ApiManager;
import app.base.BaseViewModel;
import app.util.DateUtils;
import com.ai.aiaudiovideoeva.bean.AIModelBean;
import com.ai.aiaudiovideoeva.bean.Constant;
import com.ai.aiaudiovideoeva.bean.DataProfilingBean;
import com.ai.aiaudiovideoeva.bean.DeptItemBean;
import com.ai.aiaudiovideoeva.bean.EquipWarningBean;
import com.ai.aiaudiovideoeva.bean.home.AlarmGroupBean;
import com.ai.aiaudiovideoeva.bean.home.AlarmMonitoringDeviceBean;
import com.ai.aiaudiovideoeva.bean.home.AlarmTrendBean;
import com.example.module.bean.BaseBean;

import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AlarmViewModel extends BaseViewModel {
    public static final String TAG = AlarmViewModel.class.getName();

    /**
     * Created in the constructor and used only by queryDataProfiling to fetch the summary.
     */
    public DataProfilingRepository profilingRepository;
    /**
     * Filled by queryDeptList when the response code is "0"; getDeptNames reads it.
     */
    public MutableLiveData<List<DeptItemBean>> deptList = new MutableLiveData<>();
    /**
     * Index 0 holds the id 0 entry added in the constructor; loadAiModels keeps that entry and
     * replaces whatever follows it.
     */
    public MutableLiveData<List<AIModelBean>> aiModelList = new MutableLiveData<>();
    public MutableLiveData<List<AlarmTrendBean>> trendList = new MutableLiveData<>();
    public MutableLiveData<List<AlarmGroupBean>> groupList = new MutableLiveData<>();
    /**
     * Holds the list exactly as the server returns it for topFiveQuery; nothing here trims it to
     * five items.
     */
    public MutableLiveData<List<AlarmMonitoringDeviceBean>> topFiveList = new MutableLiveData<>();
    /**
     * Filter for queryDayAlarmNumber, the only one of the three filters whose aiModelId is sent to
     * the server.
     */
    public EquipWarningBean trendQuery;
    /**
     * Filter for queryAlarmGroups; only its dept id and its two dates go into the request.
     */
    public EquipWarningBean groupQuery;
    /**
     * Filter for queryTopFiveAlarms; as with groupQuery, only the dept id and the dates are sent.
     */
    public EquipWarningBean topFiveQuery;

    public AlarmViewModel(Application application) {
        super(application);
        profilingRepository = new DataProfilingRepository(application);
        // Seeds the model list so a picker has the "all alarm types" choice at index 0 before any
        // request returns.
        AIModelBean allTypes = new AIModelBean();
        allTypes.setId(0);
        allTypes.setName("全部告警类型");
        List<AIModelBean> list = new ArrayList<>();
        list.add(allTypes);
        aiModelList.setValue(list);
        // 使用日历获取当前日期的开始和结束时间
        Calendar startCalendar = Calendar.getInstance();
        // 日历设置开始日期是在结束日期的*天之前
        startCalendar.add(Calendar.DAY_OF_MONTH, -7);
        // Calendar.add also moves the month when the day drops below 1, so seven days before the
        // 3rd lands on the 27th of a previous 31-day month. The three queries below are separate
        // EquipWarningBean objects with the same dates, so editing one chart's filter leaves the
        // other two unchanged.
        Calendar endCalendar = Calendar.getInstance();
        // 告警趋势默认时间为一周内的开始日期和结束日期
        trendQuery = new EquipWarningBean(DateUtils.formatDate(startCalendar.getTime(), Constant.TFORMATE_YMD),
                DateUtils.formatDate(endCalendar.getTime(), Constant.TFORMATE_YMD));
        // 告警类型默认时间为一周内的开始日期和结束日期
        groupQuery = new EquipWarningBean(DateUtils.formatDate(startCalendar.getTime(), Constant.TFORMATE_YMD),
                DateUtils.formatDate(endCalendar.getTime(), Constant.TFORMATE_YMD));
        // 告警通道TOP5默认时间为一周内的开始日期和结束日期
        topFiveQuery = new EquipWarningBean(DateUtils.formatDate(startCalendar.getTime(), Constant.TFORMATE_YMD),
                DateUtils.formatDate(endCalendar.getTime(), Constant.TFORMATE_YMD));
    }

    /**
     * On code "0" the models after the "all types" entry are replaced, so a page that loads them
     * again lists each model once.
     */
    public void loadAiModels(int deptId) {
        // The model endpoint takes a list of parent ids; here the list holds only the given
        // department, widened from int to long.
        ArrayList<Long> parentIdList = new ArrayList<>();
        parentIdList.add((long) deptId);
        // 发起网络请求
        ApiManager.ValidateService.getInstance().getAiModelList(parentIdList)
                .subscribeOn(Schedulers.io())  // 在IO线程执行请求
                .observeOn(AndroidSchedulers.mainThread())  // 在主线程处理结果
                .subscribe(new Observer<BaseBean<List<AIModelBean>>>() {
                    @Override
                    public void onNext(BaseBean<List<AIModelBean>> resultBean) {
                        // Only code "0" counts as success; any other code is logged and the model
                        // list stays as it was.
                        if (resultBean.getCode().equals("0")) {   // 处理成功的响应
                            Log.i(TAG, "getAiModelList is success.");
                            // The null branch stores the response list as it is, without the id 0
                            // entry. The constructor has already set a value, so the else branch
                            // is the one normally taken.
                            if (aiModelList.getValue() == null) {
                                aiModelList.setValue(resultBean.getData());
                            } else {
                                // Clearing the subList view from index 1 to the end removes those
                                // items from the backing list and keeps the first entry. For
                                // example, [all, A, B] with a response of [C] becomes [all, C].
                                // The edit is made in place and setValue is never called, so
                                // LiveData observers are not notified; readers such as
                                // getAiModelNames see the change on their next read.
                                aiModelList.getValue().subList(1, aiModelList.getValue().size()).clear();
                                aiModelList.getValue().addAll(resultBean.getData());
                            }
                        } else {
                            // 处理错误的响应
                            Log.i(TAG, "getAiModelList is error code:" + resultBean.getCode() + ", errorMessage:" + resultBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "getAiModelList is fail:" + e.getMessage());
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

    public void queryAlarmGroups() {
        // Reads groupQuery at call time, so filter changes must be made before this call.
        // aiModelId is logged here, but the request carries only the dept id and the two dates.
        Log.i(TAG, "告警类型deptId:" + groupQuery.getDeptId() + " 告警类型aiModelId:"
                + groupQuery.getAiModelId() + " 告警类型startDate:" + groupQuery.getsDate() + " 告警类型endDate:" + groupQuery.geteDate());
        ApiManager.ValidateService.getInstance().getAlarmGroupList(groupQuery.getDeptId(), groupQuery.getsDate(), groupQuery.geteDate())
                .subscribeOn(Schedulers.io())  // 在IO线程执行请求
                .observeOn(AndroidSchedulers.mainThread())  // 在主线程处理结果
                .subscribe(new Observer<BaseBean<List<AlarmGroupBean>>>() {
                    @Override
                    public void onNext(BaseBean<List<AlarmGroupBean>> resultBean) {
                        if (resultBean.getCode().equals("0")) {   // 处理成功的响应
                            Log.i(TAG, "getAlarmGroupList is success.");
                            // Replaces the whole group list with the response data; observers
                            // receive it on the main thread.
                            groupList.setValue(resultBean.getData());
                        } else {
                            // 处理错误的响应
                            Log.i(TAG, "getAlarmGroupList is error code:" + resultBean.getCode() + ", getAlarmGroupList:" + resultBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "getAlarmGroupList is fail :" + e.getMessage());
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


    public String[] getAiModelNames() {
        // Names come out in list order, so index i of the array matches index i of aiModelList,
        // and index 0 is the all-types entry. When the LiveData holds no list, an empty array is
        // returned rather than null.
        if (null != aiModelList && aiModelList.getValue() != null) {
            List<AIModelBean> list = aiModelList.getValue();
            String[] names = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
                names[i] = list.get(i).getName();
            }
            return names;
        }
        Log.i(TAG, "alarmList is null");
        return new String[]{};
    }

    /**
     * Starts the request and returns deptList at once. Every call returns the same holder, which
     * handleDeptList fills later on the main thread.
     */
    @SuppressLint("CheckResult")
    public MutableLiveData<List<DeptItemBean>> queryDeptList(int deptId) {
        // 发起网络请求
        addDisposable(ApiManager.ValidateService.getInstance().getDeptList(deptId)
                .subscribeOn(Schedulers.io())  // 在IO线程执行请求
                .observeOn(AndroidSchedulers.mainThread())  // 在主线程处理结果
                .subscribe(resultBean -> handleDeptList(resultBean), // 处理获取的数据
                        error -> onDeptListError(error)));       // 处理请求失败的错误
        return deptList;
    }

    private void handleDeptList(BaseBean<List<DeptItemBean>> res) {
        // The data is stored only on code "0"; any other code keeps the previous departments.
        if (res.getCode().equals("0")) {   // 处理成功的响应
            deptList.setValue(res.getData());
        } else {
            // 处理错误的响应
            Log.i(TAG, "deptList is error code:" + res.getCode() + ", errorMessage:" + res.getMsg());
        }
    }

    /**
     * Static because it uses only TAG; it serves as the error handler of queryDeptList.
     */
    public static void onDeptListError(Throwable error) {
        Log.e(TAG, "deptList is fail:" + error.getMessage());
    }

    public MutableLiveData<DataProfilingBean> queryDataProfiling() {
        // Each call creates a new holder, so the caller must observe the returned object. A failed
        // fetch leaves that holder without a value, because onFailure does nothing.
        MutableLiveData<DataProfilingBean> result = new MutableLiveData<>();
        profilingRepository.fetchProfiling(new DataProfilingRepository.DataProfilingCallback() {
            @Override
            public void onSuccess(DataProfilingBean profilingBean) {
                Log.i(TAG, "profilingBean：" + profilingBean.toString());
                result.setValue(profilingBean);
            }

            @Override
            public void onFailure(String errorMessage) {
            }
        });
        return result;
    }

    public void queryTopFiveAlarms() {
        Log.i(TAG, "TOP5告警通道deptId:" + topFiveQuery.getDeptId() + " TOP5告警通道aiModelId:"
                + topFiveQuery.getAiModelId() + " TOP5告警通道startDate:" + topFiveQuery.getsDate() + " TOP5告警通道endDate:" + topFiveQuery.geteDate());
        // Sends only the dept id and the dates of topFiveQuery, read at call time.
        ApiManager.ValidateService.getInstance().getTopFiveAlarm(topFiveQuery.getDeptId(), topFiveQuery.getsDate(), topFiveQuery.geteDate())
                .subscribeOn(Schedulers.io())  // 在IO线程执行请求
                .observeOn(AndroidSchedulers.mainThread())  // 在主线程处理结果
                .subscribe(new Observer<BaseBean<List<AlarmMonitoringDeviceBean>>>() {
                    @Override
                    public void onNext(BaseBean<List<AlarmMonitoringDeviceBean>> resultBean) {
                        if (resultBean.getCode().equals("0")) {   // 处理成功的响应
                            Log.i(TAG, "getTopFiveAlarm is success.");
                            topFiveList.setValue(resultBean.getData());
                        } else {
                            // 处理错误的响应
                            Log.i(TAG, "getTopFiveAlarm is error code:" + resultBean.getCode() + ", getTopFiveAlarm:" + resultBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "getTopFiveAlarm is fail :" + e.getMessage());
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

    public String[] getDeptNames() {
        // Works like getAiModelNames: names follow deptList order, and a missing value gives an
        // empty array.
        if (null != deptList && deptList.getValue() != null) {
            List<DeptItemBean> list = deptList.getValue();
            String[] names = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
                names[i] = list.get(i).getName();
            }
            return names;
        }
        Log.i(TAG, "deptList is null");
        return new String[]{};
    }

    public void queryDayAlarmNumber() {
        Log.i(TAG, "deptId:" + trendQuery.getDeptId() + " aiModelId:"
                + trendQuery.getAiModelId() + " startDate:" + trendQuery.getsDate() + " endDate:" + trendQuery.geteDate());
        // Unlike the group and top five requests, this one also sends trendQuery's aiModelId, so
        // the trend can be narrowed to a single model type.
        ApiManager.ValidateService.getInstance().queryDayAlarmNumber(trendQuery.getDeptId(), trendQuery.getAiModelId(), trendQuery.getsDate(), trendQuery.geteDate())
                .subscribeOn(Schedulers.io())  // 在IO线程执行请求
                .observeOn(AndroidSchedulers.mainThread())  // 在主线程处理结果
                .subscribe(new Observer<BaseBean<List<AlarmTrendBean>>>() {
                    @Override
                    public void onNext(BaseBean<List<AlarmTrendBean>> resultBean) {
                        if (resultBean.getCode().equals("0")) {   // 处理成功的响应
                            Log.i(TAG, "queryDayAlarmNumber is success." + resultBean.getData().size());
                            // 更新LiveData，通知UI层刷新
                            trendList.setValue(resultBean.getData());
                        } else {
                            // 处理错误的响应
                            Log.i(TAG, "queryDayAlarmNumber is error code:" + resultBean.getCode() + ", queryDayAlarmNumber:" + resultBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "queryDayAlarmNumber is fail :" + e.getMessage());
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
     * Builds a new filter on each call, running from seven days ago to today. It does not touch
     * the three query fields, so the caller chooses which one to replace.
     */
    public EquipWarningBean getSevenDayQuery() {
        // 使用日历获取当前日期的开始和结束时间
        Calendar startCalendar = Calendar.getInstance();
        // 日历设置开始日期是在结束日期的*天之前
        startCalendar.add(Calendar.DAY_OF_MONTH, -7);
        Calendar endCalendar = Calendar.getInstance();
        return new EquipWarningBean(DateUtils.formatDate(startCalendar.getTime(), Constant.TFORMATE_YMD),
                DateUtils.formatDate(endCalendar.getTime(), Constant.TFORMATE_YMD));
    }


    /**
     * Same as getSevenDayQuery but with a 30-day span; for example, starting from the 31st, the
     * start date is the 1st of the same month.
     */
    public EquipWarningBean getThirtyDayQuery() {
        // 使用日历获取当前日期的开始和结束时间
        Calendar startCalendar = Calendar.getInstance();
        // 日历设置开始日期是在结束日期的*天之前
        startCalendar.add(Calendar.DAY_OF_MONTH, -30);
        Calendar endCalendar = Calendar.getInstance();
        return new EquipWarningBean(DateUtils.formatDate(startCalendar.getTime(), Constant.TFORMATE_YMD),
                DateUtils.formatDate(endCalendar.getTime(), Constant.TFORMATE_YMD));
    }
}
