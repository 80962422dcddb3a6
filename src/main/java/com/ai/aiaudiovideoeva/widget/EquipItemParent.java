package com.ai.aiaudiovideoeva.widget;

import com.ai.aiaudiovideoeva.R;
import com.ai.aiaudiovideoeva.bean.EquipGroupBean;
import com.baozi.treerecyclerview.item.TreeItemGroup;

import d2.b_2;

public class EquipItemParent extends TreeItemGroup<EquipGroupBean> {
    @Override
    public int c() {
        return R.layout.item_equip_group;
    }

    @Override
    public void f(b_2 holder) {
        // The icon switches between the open and close images depending on k().
        holder.c(R.id.pic, k() ? R.mipmap.open : R.mipmap.close);
        holder.d(R.id.name, a.getName());
    }
}
