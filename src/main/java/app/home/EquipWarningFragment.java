/*
 * Shows a paged list of warnings filtered by the view model's query object, with a date range and
 * a warning type chosen from popups. onActivityCreated copies the parent group's device and
 * department into the query, binds the query to the layout, sets up the list, and observes
 * viewModel.warningItem. The page number is kept in the view model. Listeners set it with setPage
 * before calling refresh, and the observer reads it back with getPage to decide whether the rows
 * replace the list or are appended to it. Pull-to-refresh starts disabled and is switched on once
 * a type is picked from the popup built from viewModel.aiModelList.
 */
package app.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ai.aiaudiovideoeva.R;
import com.ai.aiaudiovideoeva.bean.AIModelBean;
import com.ai.aiaudiovideoeva.bean.Constant;
import com.ai.aiaudiovideoeva.bean.DeptItemBean;
import com.ai.aiaudiovideoeva.bean.FirstListDetailBean;
import com.ai.aiaudiovideoeva.bean.GroupBean;
import com.ai.aiaudiovideoeva.bean.WarningItemBean;
import com.ai.aiaudiovideoeva.ui.WarningDetailActivity;
import com.ai.aiaudiovideoeva.widget.calenderview.CalendarView;
import com.lxj.xpopup.core.BasePopupView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import adapter.WarningAdapter;
import app.base.BaseFragment;
import app.binding.EquipWarningBaseBinding;
import dialog.CalendarDialog;
import com.lxj.xpopup.interfaces.OnSelectListener;
import me.jingbin.library.ByRecyclerView;
import com.lxj.xpopup.XPopup;
import app.util.DateUtils;
import app.util.ToastUtils;
import app.viewmodel.WarningViewModel;

public class EquipWarningFragment extends BaseFragment<WarningViewModel, EquipWarningBaseBinding> implements ByRecyclerView.OnItemClickListener, View.OnClickListener {
    /**
     * Simple class name, used as the log tag in the warningItem observer.
     */
    public static final String TAG = EquipWarningFragment.class.getSimpleName();

    /**
     * Set from the parent MonitoringFragment's group in onActivityCreated and passed to loadAiModel. It stays 0
     * when the parent is any other fragment.
     */
    public int deptId;
    /**
     * Created in onActivityCreated and holds the rows shown by recyclerView; the row click handler
     * looks up the tapped row's id through it.
     */
    public WarningAdapter adapter;

    public EquipWarningFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_equip_warning;
    }

    @Override
    public void onClick(View itemView, int position) {
        // Opens the detail screen for the tapped row, passing only its id under the "id" extra.
        // The position indexes the adapter's current data, which page 1 replaces and later pages
        // extend.
        Intent intent = new Intent(getContext(), WarningDetailActivity.class);
        intent.putExtra("id", adapter.getItemData(position).getId());
        startActivity(intent);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showContent();
        Fragment fragment = getParentFragment();
        // Only a MonitoringFragment parent supplies a group. Otherwise modelDeviceId keeps
        // whatever the query already held and deptId stays 0.
        if (fragment instanceof MonitoringFragment) {
            GroupBean bean = ((MonitoringFragment) fragment).getGroupBean();
            viewModel.query.setModelDeviceId(bean.getId());
            deptId = bean.getDeptId();
        }
        // The layout shows the query's fields. The date dialog later writes sDate and eDate
        // through binding.getBean(), which is this same query object.
        binding.setBean(viewModel.query);
        // The date and type views send taps to onClick(View); row taps reach onClick(View, int)
        // through setOnItemClickListener below.
        binding.date.setOnClickListener(this);
        binding.type.setOnClickListener(this);
        adapter = new WarningAdapter(getActivity());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setOnItemClickListener(this);
        // Both gestures start disabled so no page is requested before a type is chosen; picking a
        // type switches refresh on.
        binding.recyclerView.setLoadMoreEnabled(false);
        binding.recyclerView.setRefreshEnabled(false);
        binding.recyclerView.setOnLoadMoreListener(new ByRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The type is checked again because the gesture can still fire with no type. The
                // spinner and the load-more footer are stopped so they do not hang.
                if (TextUtils.isEmpty(binding.type.getText().toString())) {
                    Toast.makeText(getActivity(), "请先选择告警类型", Toast.LENGTH_SHORT).show();
                    binding.recyclerView.setRefreshing(false);
                    binding.recyclerView.loadMoreComplete();
                } else {
                    // The page is advanced before refresh so the observer, which reads getPage,
                    // appends the result. For example, after page 1 a load-more sets page 2 and
                    // its rows are added after the existing ones.
                    viewModel.setPage(viewModel.getPage() + 1);
                    viewModel.refresh();
                }
            }
        });
        binding.recyclerView.setOnRefreshListener(new ByRecyclerView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Same guard as load-more: with no type the spinner is stopped and no request is
                // made.
                if (TextUtils.isEmpty(binding.type.getText().toString())) {
                    ToastUtils.showCentered("请选择告警类型");
                    binding.recyclerView.setRefreshing(false);
                } else {
                    // Resetting to page 1 makes the observer clear the adapter and replace its
                    // data with the new result.
                    viewModel.setPage(1);
                    viewModel.refresh();
                }
            }
        });

        viewModel.warningItem.observe(getViewLifecycleOwner(), new Observer<WarningItemBean>() {
            @Override
            public void onChanged(WarningItemBean warningItemBean) {
                // Clearing happens before the empty check, so an empty first page leaves an empty
                // list rather than the previous type's rows.
                if (viewModel.getPage() == 1) {
                    adapter.clear();
                }
                // A null result, null rows and empty rows are all treated the same way. On page 1
                // the refresh is ended; on any later page recyclerView.loadMoreEnd() is called.
                if (warningItemBean == null || warningItemBean.getRows() == null || warningItemBean.getRows().isEmpty()) {
                    Log.i(TAG, "warningItemBeans is null.");
                    if (viewModel.getPage() == 1) {
                        Log.i(TAG, "warningItemBeans getPageNum is 1.");
                        binding.recyclerView.setRefreshing(false);
                    } else {
                        binding.recyclerView.loadMoreEnd();
                    }
                } else {
                    // the first page replaces the list, later pages are appended
                    if (viewModel.getPage() == 1) {
                        showContent();
                        adapter.setNewData(warningItemBean.getRows());
                    } else {
                        adapter.addData(warningItemBean.getRows());
                    }
                    // Called after any non-empty result, on page 1 as well as on later pages.
                    binding.recyclerView.loadMoreComplete();
                }
            }
        });
        // deptId is still 0 here unless the parent was a MonitoringFragment.
        viewModel.loadAiModel(deptId);
    }

    @Override
    public void onClick(View v) {
        // Each popup case assigns popupView, which is shown once at the end. The date case shows
        // its own dialog and leaves this null, and the empty-data checks return before anything is
        // shown.
        BasePopupView popupView = null;
        switch (v.getId()) {
            case R.id.channel:
                if (viewModel.channelList.getValue() == null || viewModel.channelList.getValue().size() == 0) {
                    ToastUtils.showCentered("无通道数据");
                    return;
                }
                List<String> channelData = new ArrayList<>();
                for (FirstListDetailBean detailBean : viewModel.channelList.getValue()) {
                    channelData.add(detailBean.getName());
                }
                // Names are copied in list order so that the selected position indexes the same
                // element of channelList when onSelect runs.
                String[] channelArray = new String[channelData.size()];
                channelData.toArray(channelArray);
                popupView = new XPopup
                        .Builder(getContext())
                        .hasShadowBg(false)
                        .maxWidth(binding.getRoot().getWidth())
                        .isCenterHorizontal(Boolean.TRUE)
                        .asCenterList("请选择通道", channelArray, new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                binding.channel.setText(text);
                                viewModel.query.setModelDeviceId(viewModel.channelList.getValue().get(position).getId());
                                viewModel.startLoading();
                            }
                        });
                break;
            case R.id.date:
                // The dialog is shown before its listener is attached. It is dismissed only from
                // onCommit with a valid range or from onCancel.
                final CalendarDialog calendarDialog = new CalendarDialog(getContext());
                calendarDialog.show();
                calendarDialog.setCalendarListener(new CalendarView.CalendarListener() {
                    @Override
                    public void onStartDateChanged(Date date) {

                    }

                    @Override
                    public void onEndDateChanged(Date date) {

                    }

                    @Override
                    public void onCommit(boolean valid, Date startDate, Date endDate) {
                        if (valid) {
                            // Both dates are stored in Constant.TFORMATE_YMD. When valid is false
                            // the dialog stays open so the user can complete the range.
                            binding.getBean().setsDate(DateUtils.formatDate(startDate, Constant.TFORMATE_YMD));
                            binding.getBean().seteDate(DateUtils.formatDate(endDate, Constant.TFORMATE_YMD));
                            calendarDialog.dismiss();
                        } else {
                            ToastUtils.showCentered("请选择完整");
                        }
                    }

                    @Override
                    public void onCancel() {
                        calendarDialog.dismiss();
                    }

                    @Override
                    public void onRangeCompleted(boolean valid) {

                    }
                });
                break;
            case R.id.dept:
                if (viewModel.deptList.getValue() == null || viewModel.deptList.getValue().size() == 0) {
                    ToastUtils.showCentered("无部门数据");
                    return;
                }
                List<String> deptData = new ArrayList<>();
                for (DeptItemBean item : viewModel.deptList.getValue()) {
                    deptData.add(item.getName());
                }
                String[] deptArray = new String[deptData.size()];
                deptData.toArray(deptArray);
                popupView = new XPopup
                        .Builder(getContext())
                        .hasShadowBg(false)
                        .maxWidth(binding.getRoot().getWidth())
                        .isCenterHorizontal(Boolean.TRUE)
                        .asCenterList("请选择部门", deptArray, new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                binding.dept.setText(text);
                                viewModel.query.setDeptId(viewModel.deptList.getValue().get(position).getId());
                                viewModel.query.setAiModelId(0);
                                viewModel.appendAiModel(viewModel.deptList.getValue().get(position).getId());
                                viewModel.startLoading();
                            }
                        });
                break;
            case R.id.type:
                // A missing or empty model list shows a message and returns before any popup is
                // built.
                if (viewModel.aiModelList.getValue() == null || viewModel.aiModelList.getValue().size() == 0) {
                    ToastUtils.showCentered("无类型数据");
                    return;
                }
                List<String> typeData = new ArrayList<>();
                for (AIModelBean typeBean : viewModel.aiModelList.getValue()) {
                    typeData.add(typeBean.getName());
                }
                // Names are copied in aiModelList order, so the position passed to onSelect points
                // at the same AIModelBean.
                String[] typeArray = new String[typeData.size()];
                typeData.toArray(typeArray);
                popupView = new XPopup
                        .Builder(getContext())
                        .hasShadowBg(false)
                        .maxWidth(binding.getRoot().getWidth())
                        .isCenterHorizontal(Boolean.TRUE)
                        .asCenterList("请选择类型", typeArray, new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                binding.type.setText(text);
                                // The chosen model id goes into the query. Refresh is then enabled
                                // and the page reset to 1, so refresh makes the observer replace
                                // the list with this type's first page.
                                viewModel.query.setAiModelId(viewModel.aiModelList.getValue().get(position).getId());
                                binding.recyclerView.setRefreshEnabled(true);
                                viewModel.setPage(1);
                                viewModel.refresh();
                            }
                        });
                break;
        }
        // Null for the date case, which has already shown its dialog.
        if (popupView != null) {
            popupView.show();
        }
    }
}
