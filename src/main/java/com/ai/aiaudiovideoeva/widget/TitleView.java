/*
 * Builds the shared title bar: it inflates view_titlebar into itself, picks the title text from
 * the class of the hosting Activity, and finishes that Activity when back is tapped.
 */
package com.ai.aiaudiovideoeva.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ai.aiaudiovideoeva.R;
import com.ai.aiaudiovideoeva.ui.MineInfoActivity;
import com.ai.aiaudiovideoeva.ui.ServerSettingActivity;
import com.ai.aiaudiovideoeva.ui.WarningDetailActivity;

public class TitleView extends RelativeLayout implements View.OnClickListener {
    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_titlebar, this);
        findViewById(R.id.back).setOnClickListener(this);
        TextView title = findViewById(R.id.title);
        // Only three screen classes get a title here; any other host, or a context that is not an
        // Activity, keeps the text from the layout.
        if (context instanceof Activity) {
            Class<?> activityClass = ((Activity) context).getClass();
            if (activityClass == MineInfoActivity.class) {
                title.setText("我的信息");
            } else if (activityClass == ServerSettingActivity.class) {
                title.setText("服务器地址");
            } else if (activityClass == WarningDetailActivity.class) {
                title.setText("告警详情");
            }
        }
    }

    @Override
    public void onClick(View v) {
        Context context = getContext();
        // Back does nothing when the view is not hosted directly by an Activity context.
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
