package com.ai.aiaudiovideoeva.widget;

import android.text.TextUtils;
import android.view.View;

import com.ai.aiaudiovideoeva.R;
import com.ai.aiaudiovideoeva.bean.EquipGroupBean;

import d2.b_2;

import f2.a_2;

public class EquipItem extends a_2<EquipGroupBean.EquipItemBean> {
    @Override
    public int c() {
        return R.layout.item_equip_item;
    }

    @Override
    public void f(b_2 holder) {
        holder.d(R.id.name, a.getName());
        // The count is hidden when it is empty or exactly "0". Values such as "00" are still
        // shown.
        if (TextUtils.isEmpty(a.getNum()) || a.getNum().equals("0")) {
            holder.getView(R.id.num).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.num).setVisibility(View.VISIBLE);
            holder.d(R.id.num, a.getNum());
        }
    }
}
