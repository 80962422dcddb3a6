/*
 * Shows a paged list of warnings filtered by date, department, channel and alarm type, which are
 * held in viewModel.query and bound to the layout as its bean. onActivityCreated wires the list:
 * refresh and load-more change the view model's page and call loadWarnings, and a warningData
 * observer fills the adapter from the result. The setup then gives the view model the current
 * user's department and calls loadData. Each filter click shows a picker built from one of the
 * view model's lists. The type, channel and department pickers write the chosen id into the query
 * and reload from page 1. Tapping a row opens WarningDetailActivity with that row's id.
 */
package app.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import adapter.WarningAdapter;
import app.base.App;
import app.base.BaseFragment;
import app.binding.EquipWarningBinding;
import dialog.CalendarDialog;
import app.util.DateUtils;
import app.util.ToastUtils;
import app.viewmodel.WarningViewModel;

import com.ai.aiaudiovideoeva.R;
import com.ai.aiaudiovideoeva.bean.AIModelBean;
import com.ai.aiaudiovideoeva.bean.Constant;
import com.ai.aiaudiovideoeva.bean.DeptItemBean;
import com.ai.aiaudiovideoeva.bean.FirstListDetailBean;
import com.ai.aiaudiovideoeva.bean.WarningItemBean;
import com.ai.aiaudiovideoeva.ui.WarningDetailActivity;
import com.ai.aiaudiovideoeva.widget.calenderview.CalendarView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.jingbin.library.ByRecyclerView;

public class WarningListFragment extends BaseFragment<WarningViewModel, EquipWarningBinding> implements ByRecyclerView.OnItemClickListener, View.OnClickListener {

    /**
     * Used as the log tag. Its value is the fully qualified class name.
     */
    public static final String TAG = WarningListFragment.class.getName();
    public WarningAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_warning;
    }

    @Override
    public void onClick(View view, int position) {
        Intent i = new Intent(getContext(), WarningDetailActivity.class);
        // Reads the row from the adapter at the clicked position and passes its id under the "id"
        // extra for WarningDetailActivity.
        i.putExtra("id", adapter.getItemData(position).getId());
        startActivity(i);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showContent();

        // Binds the query object, so the date picker below can write through binding.getBean()
        // into the same viewModel.query that loadWarnings uses.
        binding.setBean(viewModel.query);
        binding.date.setOnClickListener(this);
        binding.type.setOnClickListener(this);
        binding.dept.setOnClickListener(this);
        binding.channel.setOnClickListener(this);

        adapter = new WarningAdapter(getActivity());

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setOnItemClickListener(this);
        binding.recyclerView.setLoadMoreEnabled(true); //设置是否开启加载更多功能
        binding.recyclerView.setOnLoadMoreListener(new ByRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is increased before loading, so the first load-more asks for page 2.
                // The observer treats any page other than 1 as an append.
                viewModel.setPage(viewModel.getPage() + 1);
                viewModel.loadWarnings();
            }
        });

        binding.recyclerView.setOnRefreshListener(new ByRecyclerView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The page is reset to 1 before the checks, so it stays at 1 even when the refresh
                // is rejected. The labels are checked in the order department, channel, type. The
                // first empty one shows a toast, stops the spinner and returns. The date is not
                // checked.
                viewModel.setPage(1);
                if (TextUtils.isEmpty(binding.dept.getText().toString())) {
                    Toast.makeText(getActivity(), "请先选择部门名称", Toast.LENGTH_SHORT).show();
                    binding.recyclerView.setRefreshing(false);
                    return;
                } else if (TextUtils.isEmpty(binding.channel.getText().toString())) {
                    Toast.makeText(getActivity(), "请先选择通道名称", Toast.LENGTH_SHORT).show();
                    binding.recyclerView.setRefreshing(false);
                    return;
                } else if (TextUtils.isEmpty(binding.type.getText().toString())) {
                    Toast.makeText(getActivity(), "请先选择告警类型", Toast.LENGTH_SHORT).show();
                    binding.recyclerView.setRefreshing(false);
                    return;
               }
                viewModel.loadWarnings();
            }
        });

        // The adapter is cleared first when isRefresh is set. With no rows, page 1 only ends the
        // refresh and later pages call loadMoreEnd. With rows, page 1 replaces the data through
        // setNewData, later pages append through addData, and loadMoreComplete follows.
        viewModel.warningData.observe(getViewLifecycleOwner(), new Observer<WarningItemBean>() {
            @Override
            public void onChanged(WarningItemBean result) {
                if (viewModel.isRefresh) {
                    adapter.clear();
                }

                if (result == null || result.getRows() == null || result.getRows().isEmpty()) {
                    Log.i(TAG, "resultListByDate warningItemBeans is null.");
                    binding.recyclerView.setRefreshing(false);
                    if (viewModel.getPage() != 1) {
                        binding.recyclerView.loadMoreEnd();
                    }
                } else {
                    if (viewModel.getPage() == 1) {
                        showContent();
                        adapter.setNewData(result.getRows());
                    } else {
                        adapter.addData(result.getRows());
                    }
                    binding.recyclerView.loadMoreComplete();
                }
            }
        });


        // The logged-in user's department id is given to the view model before loadData runs.
        viewModel.setUserDeptId(App.getCurrentUser().getUserResponse().getDeptId());
        viewModel.loadData();
    }

    @Override
    public void onClick(View view) {
        // popupView is shown once, after the switch. The date case leaves it null because
        // CalendarDialog shows itself.
        BasePopupView popupView = null;
        switch (view.getId()) {
            case R.id.date: {
                // The listener is attached after show(). Only onCancel and onCommit act, and the
                // other callbacks are left empty.
                CalendarDialog dialog = new CalendarDialog(getContext());
                dialog.show();
                dialog.setCalendarListener(new CalendarView.CalendarListener() {
                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onStartDateChanged(Date startDate) {

                    }

                    @Override
                    public void onEndDateChanged(Date endDate) {

                    }

                    @Override
                    public void onRangeCompleted(boolean valid) {


                    }

                    @Override
                    public void onCommit(boolean valid, Date startDate, Date endDate) {
                        if (valid) {
                            // A valid range writes both dates, formatted with
                            // Constant.TFORMATE_YMD, into the bound query and closes the dialog.
                            // No reload is started here, so the new range applies on the next
                            // refresh or selection. An invalid range shows a toast and keeps the
                            // dialog open.
                            binding.getBean().setsDate(DateUtils.formatDate(startDate, Constant.TFORMATE_YMD));
                            binding.getBean().seteDate(DateUtils.formatDate(endDate, Constant.TFORMATE_YMD));
                            dialog.dismiss();
                        } else {
                            ToastUtils.showCentered("请选择完整");
                        }
                    }
                });

                break;
            }
            case R.id.type: {
                // An empty model list shows a department prompt when no department label is set
                // yet, and otherwise reports that there is no type data.
                if (viewModel.modelList.getValue() == null || viewModel.modelList.getValue().size() == 0) {
                    String msg = "无类型数据";
                    if (TextUtils.isEmpty(binding.dept.getText())) {
                        msg = "请先选择部门";
                    }
                    ToastUtils.showCentered(msg);
                    return;
                }
                List<String> typeData = new ArrayList<>();
                for (AIModelBean aiModelBean : viewModel.modelList.getValue()) {
                    typeData.add(aiModelBean.getName());
                }
                String[] typeArray = new String[typeData.size()];
                typeData.toArray(typeArray);
                // The height limit divides before it multiplies, in integers. A root height of
                // 1000 gives 1000 / 3 = 333, then 333 * 2 = 666.
                popupView = new XPopup.Builder(getContext())
                        .hasShadowBg(false)
                        .maxHeight(binding.getRoot().getHeight() / 3 * 2)
                        .isCenterHorizontal(true)
                        .asCenterList("请选择类型", typeArray, new OnSelectListener() {

                            @Override
                            public void onSelect(int position, String text) {
                                binding.type.setText(text);
                                // The position indexes modelList's current value, which matches
                                // typeArray because the array was built from that list in the same
                                // order.
                                viewModel.query.setAiModelId(viewModel.modelList.getValue().get(position).getId());
                                viewModel.setPage(1);
                                viewModel.loadWarnings();
                            }
                        });
                break;
            }
            case R.id.channel: {
                if (viewModel.channelList.getValue() == null || viewModel.channelList.getValue().size() == 0) {
                    ToastUtils.showCentered("无通道数据");
                    return;
                }
                List<String> channelData = new ArrayList<>();
                for (FirstListDetailBean detailBean : viewModel.channelList.getValue()) {
                    channelData.add(detailBean.getName());
                }
                String[] channelArray = new String[channelData.size()];
                channelData.toArray(channelArray);
                popupView = new XPopup.Builder(getContext())
                        .hasShadowBg(false)
                        .maxHeight(binding.getRoot().getHeight() / 3 * 2)
                        .isCenterHorizontal(true)
                        .asCenterList("请选择通道", channelArray, new OnSelectListener() {

                            @Override
                            public void onSelect(int position, String text) {
                                binding.channel.setText(text);
                                // The channel id is always stored, but warnings reload only when a
                                // type label is already set. Otherwise the choice waits for the
                                // type selection or a refresh.
                                viewModel.query.setModelDeviceId(viewModel.channelList.getValue().get(position).getId());
                                if (!TextUtils.isEmpty(binding.type.getText().toString())){
                                    viewModel.setPage(1);
                                    viewModel.loadWarnings();
                                }else {
                                    Log.i(TAG,"请先选择告警类型." );
                                }
                            }
                        });
                break;
            }
            case R.id.dept: {
                if (viewModel.deptList.getValue() == null || viewModel.deptList.getValue().size() == 0) {
                    ToastUtils.showCentered("无部门数据");
                    return;
                }
                List<String> deptData = new ArrayList<>();
                for (DeptItemBean deptItemBean : viewModel.deptList.getValue()) {
                    deptData.add(deptItemBean.getName());
                }
                String[] deptArray = new String[deptData.size()];
                deptData.toArray(deptArray);
                popupView = new XPopup.Builder(getContext())
                        .hasShadowBg(false)
                        .maxHeight(binding.getRoot().getHeight() / 3 * 2)
                        .isCenterHorizontal(true)
                        .asCenterList("请选择部门", deptArray, new OnSelectListener() {

                            @Override
                            public void onSelect(int position, String text) {
                                binding.dept.setText(text);
                                viewModel.query.setDeptId(viewModel.deptList.getValue().get(position).getId());
                                // A new department resets AiModelId to 0 and reloads that
                                // department's data. A type picked earlier shows the "all types"
                                // entry then, and still triggers loadWarnings here.
                                viewModel.query.setAiModelId(0);
                                // The labels are filled from the department row at the chosen
                                // position, read from deptList's current value in the same order
                                // as deptArray.
                                viewModel.loadDeptData(viewModel.deptList.getValue().get(position).getId());
                                if (!TextUtils.isEmpty(binding.type.getText().toString())) {
                                    // The type label is set to the name at index 0 of modelList's
                                    // current value when this line runs.
                                    binding.type.setText(viewModel.modelList.getValue().get(0).getName());
                                    viewModel.setPage(1);
                                    viewModel.loadWarnings();
                                }else {
                                    Log.i(TAG,"请先选择告警类型." );
                                }
                            }
                        });
                break;
            }
        }
        // Type, channel and department each reach this line with a built popup. Their empty-list
        // checks return before it, so nothing is shown in those cases.
        if (popupView != null) {
            popupView.show();
        }
    }
}
