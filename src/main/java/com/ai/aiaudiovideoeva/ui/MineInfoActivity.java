/*
 * Shows the current user's profile. It binds App.getCurrentUser().getUserResponse() to the layout
 * and loads the avatar through Glide with a circular crop. When EventBus delivers -1, it opens
 * LoginActivity and closes.
 */
package com.ai.aiaudiovideoeva.ui;

import android.content.Intent;
import android.os.Bundle;

import com.bumptech.glide.request.RequestOptions;

import com.ai.aiaudiovideoeva.R;
import com.ai.aiaudiovideoeva.ui.activity.LoginActivity;
import com.bumptech.glide.Glide;

import io.reactivex.functions.Consumer;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import app.base.App;
import app.base.AppViewModel;
import app.base.BaseActivity;
import app.binding.UserInfoBinding;
import app.event.EventBus;

import app.config.Constants;

public class MineInfoActivity extends BaseActivity<AppViewModel, UserInfoBinding> {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_info);
        showContent();

        // The avatar value is a path appended to Constants.baseUrl, so the image is fetched from
        // whatever server address is currently set.
        Glide.with(this).load(Constants.baseUrl + App.getCurrentUser().getUserResponse().getAvatar())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(contentBinding.mPortrait);
        contentBinding.setUser(App.getCurrentUser().getUserResponse());

        addDisposable(EventBus.getInstance().observeEvent(-1, Integer.class)
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer event) {
                        if (event == -1) {
                            startActivity(new Intent(MineInfoActivity.this, LoginActivity.class));
                            finish();
                        }
                    }
                }));
    }
}
