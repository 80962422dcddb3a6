/*
 * Binds one group row of the equipment tree, showing the group name and an open or closed icon
 * that follows whether the group is expanded.
 */
package com.ai.aiaudiovideoeva.widget;

import com.ai.aiaudiovideoeva.R;
import com.ai.aiaudiovideoeva.bean.EquipGroupBean;
import com.baozi.treerecyclerview.base.ViewHolder;
import com.baozi.treerecyclerview.item.TreeItemGroup;

public class EquipItemParent extends TreeItemGroup<EquipGroupBean> {
    @Override
    public int getLayoutId() {
        return R.layout.item_equip_group;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder) {
        // The icon switches between the open and close images depending on isExpand().
        holder.setImageResource(R.id.pic, isExpand() ? R.mipmap.open : R.mipmap.close);
        // Only the name comes from data; the children rows are bound by their own items.
        holder.setText(R.id.name, data.getName());
    }
}
