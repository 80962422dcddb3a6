package adapter;

import android.content.Context;

import androidx.databinding.DataBindingUtil;

import com.ai.aiaudiovideoeva.R;
import com.ai.aiaudiovideoeva.bean.home.AlarmMonitoringDeviceBean;

import java.util.List;

import app.binding.HomeItemFiveBinding;
import me.jingbin.library.adapter.BaseByViewHolder;
import me.jingbin.library.adapter.BaseRecyclerAdapter;

/**
 * The dashboard's top-five devices: name, alarm count and change. The caller refreshes the list
 * after replacing its rows.
 */
public class AlarmDeviceAdapter extends BaseRecyclerAdapter<AlarmMonitoringDeviceBean> {
    public Context context;

    public AlarmDeviceAdapter(Context context) {
        super(R.layout.item_main_home);
        this.context = context;
    }

    public void clearData() {
        getData().clear();
    }

    /** Appends without a refresh, unlike the base addData: the dashboard refreshes after it. */
    @Override
    public void addData(List<AlarmMonitoringDeviceBean> data) {
        addAll(data);
    }

    @Override
    protected void bindView(BaseByViewHolder<AlarmMonitoringDeviceBean> holder, AlarmMonitoringDeviceBean bean, int position) {
        HomeItemFiveBinding binding = DataBindingUtil.bind(holder.itemView);
        binding.mName.setText(bean.getName());
        binding.mNum.setText(String.valueOf(bean.getAlarmNumber()));
        binding.mValue.setText(bean.getPercentageChange());
    }
}
