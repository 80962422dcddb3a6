/*
 * Shows one warning record and lets the user share its picture. onCreate reads the record id from
 * the intent, observes viewModel.warningDetail, then asks the view model to load that id. Each
 * emission binds the bean and loads the image through Glide as a bitmap kept in shareBitmap.
 * Tapping the share area opens a ShareDialog; each of its two choices checks that the target app
 * is installed, saves shareBitmap into MediaStore and sends it with an explicit ACTION_SEND
 * intent. When EventBus delivers -1, the screen opens LoginActivity.
 */
package com.ai.aiaudiovideoeva.ui;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.Observer;

import com.ai.aiaudiovideoeva.R;
import com.ai.aiaudiovideoeva.bean.WarningDetailBean;
import com.ai.aiaudiovideoeva.ui.activity.LoginActivity;
import com.bumptech.glide.Glide;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;

import io.reactivex.functions.Consumer;

import app.base.BaseActivity;
import app.binding.WarningDetailBinding;
import app.config.Constants;
import dialog.ShareDialog;
import app.event.EventBus;
import app.util.ToastUtils;
import app.viewmodel.WarningDetailViewModel;

public class WarningDetailActivity extends BaseActivity<WarningDetailViewModel, WarningDetailBinding> implements View.OnClickListener {
    /**
     * Null until Glide delivers the warning image; the share handlers read the field as it is at
     * tap time.
     */
    public Bitmap shareBitmap;
    public static String weChatPackage = "com.tencent.mm";
    public static String qqPackage = "com.tencent.mobileqq";

    public static String getQqPackage() {
        return qqPackage;
    }

    public static String getWeChatPackage() {
        return weChatPackage;
    }

    /**
     * Scans getInstalledPackages(0) one entry at a time for an exact package-name match. A null
     * list counts as not installed.
     */
    public boolean isPackageInstalled(String packageName) {
        List<PackageInfo> packages = getPackageManager().getInstalledPackages(0);
        if (null != packages) {
            //判断是否安装
            for (int i = 0; i < packages.size(); i++) {
                if (packageName.equals(packages.get(i).packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        // A new dialog is built on every tap, and both handlers dismiss it whatever the outcome.
        final ShareDialog dialog = new ShareDialog(this);
        dialog.setOnShareListener(new ShareDialog.OnShareListener() {
            @Override
            public void onQqClick() {
                if (isPackageInstalled(getQqPackage())) {
                    try {
                        // insertImage saves the bitmap into the shared image store and returns its
                        // URI as a string, which becomes EXTRA_STREAM. Any exception in these
                        // steps is caught and shown as a failure toast.
                        Uri imageUri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), shareBitmap, null, null));
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_SEND);
                        intent.putExtra(Intent.EXTRA_STREAM, imageUri);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setType("image/*");
                        // The explicit component sends the intent to that app's receiving
                        // activity, and createChooser still wraps it.
                        intent.setComponent(new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity"));
                        startActivity(Intent.createChooser(intent, "Share"));
                    } catch (Exception e) {
                        ToastUtils.showCentered("分享图片到QQ失败");
                    }
                } else {
                    ToastUtils.showCentered("未安装QQ");
                }
                dialog.dismiss();
            }

            @Override
            public void onWeChatClick() {
                // Follows the same steps as onQqClick with the other package and receiving
                // activity. Each tap inserts a new copy of the image into the store.
                if (isPackageInstalled(getWeChatPackage())) {
                    try {
                        Intent intent = new Intent();
                        intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI"));
                        intent.setAction(Intent.ACTION_SEND);
                        intent.setType("image/*");
                        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), shareBitmap, null, null)));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(Intent.createChooser(intent, "Share"));
                    } catch (Exception e) {
                        ToastUtils.showCentered("分享图片到微信失败");
                    }
                } else {
                    ToastUtils.showCentered("未安装微信");
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warning_detail);
        showContent();

        Intent intent = getIntent();
        // A missing id extra gives 0, which is passed to loadWarningDetail unchanged.
        final int id = intent.getIntExtra("id", 0);

        // The share control is looked up by id from the binding root, made visible, and given this
        // activity as its click listener.
        FrameLayout shareLayout = contentBinding.getRoot().findViewById(R.id.share);
        shareLayout.setVisibility(View.VISIBLE);
        shareLayout.setOnClickListener(this);

        viewModel.warningDetail.observe(this, new Observer<WarningDetailBean>() {
            @Override
            public void onChanged(WarningDetailBean warning) {
                // The image path is appended to Constants.baseUrl. The same bitmap goes into
                // shareBitmap and onto mPic, so the shared image is the one on screen.
                Glide.with(WarningDetailActivity.this)
                        .asBitmap()
                        .load(Constants.baseUrl + warning.getImgUrl())
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                shareBitmap = resource;
                                contentBinding.mPic.setImageBitmap(resource);
                            }
                        });

                contentBinding.setBean(warning);
            }
        });
        viewModel.loadWarningDetail(id);

        addDisposable(EventBus.getInstance().observeEvent(-1, Integer.class)
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer event) {
                        if (event == -1) {
                            startActivity(new Intent(WarningDetailActivity.this, LoginActivity.class));
                            finish();
                        }
                    }
                }));
    }
}
