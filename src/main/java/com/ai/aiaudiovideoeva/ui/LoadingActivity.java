/*
 * Launch screen that makes startup wait for stored consent, sets up JPush push delivery, then
 * opens MainActivity or LoginActivity after one second, depending on App.isLoggedIn. Without
 * consent it opens AgreeDialogActivity for request code 1 and skips all other setup until a later
 * start finds the flag set.
 */
package com.ai.aiaudiovideoeva.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.FragmentActivity;

import cn.jpush.android.api.JPushInterface;

import com.ai.aiaudiovideoeva.R;
import com.ai.aiaudiovideoeva.bean.Constant;
import com.ai.aiaudiovideoeva.ui.activity.LoginActivity;

import app.base.App;
import app.util.PrefsUtils;

public class LoadingActivity extends FragmentActivity {
    public Handler handler;

    public final void openAgreement() {
        Intent intent = new Intent(this, AgreeDialogActivity.class);
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request 1 is handled. Any result other than RESULT_OK, including a dismissed
        // dialog, closes this screen.
        if (requestCode == 1 && resultCode != RESULT_OK) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);
        // A missing flag reads as false, so a first launch shows the agreement and returns before
        // push is set up.
        boolean agree = (Boolean) PrefsUtils.get(this, Constant.KEY_AGREE, Boolean.FALSE);
        if (!agree) {
            openAgreement();
            return;
        }
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);

        // Push stays on unless the stored switch is false; the default is true.
        boolean pushEnabled = (Boolean) PrefsUtils.get(this, Constant.JPUSH_SWTICH, Boolean.TRUE);
        if (pushEnabled) {
            JPushInterface.resumePush(this);
        } else
            JPushInterface.stopPush(this);


        // When the launch only brought an existing task forward, this screen closes instead of
        // scheduling navigation a second time.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (App.isLoggedIn()) {
                    startActivity(new Intent(LoadingActivity.this, MainActivity.class));
                } else {
                    startActivity(new Intent(LoadingActivity.this, LoginActivity.class));
                }
                overridePendingTransition(R.anim.screen_zoom_in, R.anim.screen_zoom_out);
                finish();
            }
        }, 1000);
    }

    @Override
    public void onDestroy() {
        // A screen closed within the delay opens nothing.
        if (handler != null) handler.removeCallbacksAndMessages(null);
        handler = null;

        super.onDestroy();
    }
}
