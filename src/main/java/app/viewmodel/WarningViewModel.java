package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.s_2;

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

import f9.g_2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Holds the warning filter, current page and a flag that blocks overlapping list requests.
 */
public class WarningViewModel extends BaseViewModel {
    // 表示当前是否正在加载告警列表
    public boolean loading = false;
    // 部门列表
    public s_2<List<DeptItemBean>> deptList = new s_2<>();
    // 告警类型列表
    public s_2<List<AIModelBean>> aiModelList = new s_2<>();
    public s_2<List<FirstListDetailBean>> warningList = new s_2<>();
    public s_2<WarningItemBean> warningItem = new s_2<>();
    // 告警页码
    public int page = 1;
    /**
     * Filled in the constructor with the last seven days, so it is never null.
     */
    public EquipWarningBean query;

    public WarningViewModel(Application application) {
        super(application);

        List<AIModelBean> list = new ArrayList<>();
        // 在告警类型列表index为0的位置添加一个默认选项
        AIModelBean defAIModel = new AIModelBean();
        // Id 0 is the "all types" entry and stays at index 0; fetched models are appended after
        // it.
        defAIModel.setId(0);
        defAIModel.setName("全部告警类型");
        list.add(defAIModel);
        aiModelList.k(list);

        Calendar startCalendar = Calendar.getInstance();
        // 日历设置开始日期是在结束日期的*天之前
        startCalendar.add(Calendar.DAY_OF_MONTH, -7);
        Calendar endCalendar = Calendar.getInstance();
        // 告警默认时间为一周内的开始日期和结束日期
        query = new EquipWarningBean(DateUtils.formatDate(startCalendar.getTime(), Constant.TFORMATE_YMD),
                DateUtils.formatDate(endCalendar.getTime(), Constant.TFORMATE_YMD));
    }

    /**
     * Every call appends and never clears, so loading the same typeId twice duplicates the
     * entries.
     */
    public void loadAiModel(int typeId) {
        ArrayList<Long> parentIdList = new ArrayList<>();
        parentIdList.add((long) typeId);
        ApiManager.ValidateService.getInstance().getAiModelList(parentIdList)
                .t(ja.a_2.a())
                .k(h9.a_2.a())
                .b(new g_2<BaseBean<List<AIModelBean>>>() {
                    @Override
                    public void e(BaseBean<List<AIModelBean>> value) {
                        if (aiModelList.e() == null) {
                            aiModelList.k(value.getData());
                        } else {
                            aiModelList.e().addAll(value.getData());
                        }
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


    /**
     * The page size is fixed at 10 and page is sent as is. Both callbacks clear loading so the
     * next refresh can run.
     */
    public void queryWarnings() {
        ApiManager.ValidateService.getInstance().queryWarnings(query.getsDate(), query.geteDate(), query.getAiModelId(), query.getModelDeviceId(),
                page, 10)
                .t(ja.a_2.a())  // 在IO线程执行请求
                .k(h9.a_2.a())  // 在主线程处理结果
                .b(new g_2<WarningItemBean>() {
                    @Override
                    public void e(WarningItemBean warningItemBean) {
                        loading = false;
                        warningItem.k(warningItemBean);
                    }

                    @Override
                    public void d(Throwable e) {
                        loading = false;
                    }

                    @Override
                    public void g(i9.b_2 mWarningList) {
                        addDisposable(mWarningList);  // 将任务添加到管理列表
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Identical to loadAiModel. Repeated calls add the models again.
     */
    public void appendAiModel(int typeId) {
        ArrayList<Long> parentIdList = new ArrayList<>();
        parentIdList.add((long) typeId);
        ApiManager.ValidateService.getInstance().getAiModelList(parentIdList)
                .t(ja.a_2.a())
                .k(h9.a_2.a())
                .b(new g_2<BaseBean<List<AIModelBean>>>() {
                    @Override
                    public void e(BaseBean<List<AIModelBean>> value) {
                        if (aiModelList.e() == null) {
                            aiModelList.k(value.getData());
                        } else {
                            aiModelList.e().addAll(value.getData());
                        }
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

    /**
     * Only sets the flag and sends no request. Until queryWarnings answers, refresh returns early,
     * so a call to queryWarnings must follow.
     */
    public void startLoading() {
        if (loading) {
            return;
        }
        loading = true;
    }

    /**
     * Ignored while a request is in flight. page is not reset here.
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

    public void setPage(int page) {
        this.page = page;
    }
}
