package adapter;

import android.view.View;

import com.ai.aiaudiovideoeva.R;
import com.ai.aiaudiovideoeva.bean.GroupBean;

import me.jingbin.library.adapter.BaseByViewHolder;
import me.jingbin.library.adapter.BaseRecyclerAdapter;

/**
 * The monitoring tab's device list: one row per device (GroupBean) with its name.
 */
public class EquipListAdapter extends BaseRecyclerAdapter<GroupBean> {
    public EquipListAdapter() {
        super(R.layout.item_equip_item);
    }

    @Override
    protected void bindView(BaseByViewHolder<GroupBean> holder, GroupBean bean, int position) {
        holder.setText(R.id.name, bean.getName());
        holder.getView(R.id.num).setVisibility(View.GONE);
    }
}
