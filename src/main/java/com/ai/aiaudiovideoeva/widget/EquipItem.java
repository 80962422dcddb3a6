/*
 * Binds one leaf row of the equipment tree: the item's name, plus a count badge that is hidden
 * when there is no count.
 */
package com.ai.aiaudiovideoeva.widget;

import android.text.TextUtils;
import android.view.View;

import com.ai.aiaudiovideoeva.R;
import com.ai.aiaudiovideoeva.bean.EquipGroupBean;

import com.baozi.treerecyclerview.base.ViewHolder;
import com.baozi.treerecyclerview.item.TreeItem;

public class EquipItem extends TreeItem<EquipGroupBean.EquipItemBean> {
    @Override
    public int getLayoutId() {
        return R.layout.item_equip_item;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder) {
        holder.setText(R.id.name, data.getName());
        // isEmpty also covers null, so equals is never called on null; "0" hides the badge, while
        // "3" shows it with the text 3.
        if (TextUtils.isEmpty(data.getNum()) || data.getNum().equals("0")) {
            holder.getView(R.id.num).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.num).setVisibility(View.VISIBLE);
            holder.setText(R.id.num, data.getNum());
        }
    }
}
