/*
 * Plays the stream whose address arrives in the "url" extra, full screen, in landscape and
 * looping, using the GSY player with the Exo2 engine. onCreate sets the window and orientation,
 * then initPlayer selects the engine, loads an option list into the shared video manager and
 * starts playback. A tap on the camera view closes the screen, and an event value of -1 on the
 * app's event bus sends the user to login. The player is released in onDestroy.
 */
package com.ai.aiaudiovideoeva.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.ai.aiaudiovideoeva.R;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;

import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

import app.base.AppViewModel;
import app.base.BaseActivity;

import app.binding.VideoPlayerBinding;

import app.event.EventBus;

import io.reactivex.functions.Consumer;

public class VideoPlayerActivity extends BaseActivity<AppViewModel, VideoPlayerBinding> {
    public final void initPlayer(){
        // PlayerFactory is global, so this picks the engine for every player created afterwards,
        // not only this one.
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);//EXO模式
        // Each option is a category, a name and a value; they are passed to the manager exactly as
        // listed, and this method only builds and stores them.
        List<VideoOptionModel> list = new ArrayList<>();
        list.add(new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "rtsp_transport", "tcp"));
        list.add(new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "rtsp_flags", "prefer_tcp"));
        list.add(new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "allowed_media_types", "video"));
        list.add(new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "timeout", 20000));
        list.add(new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "buffer_size", 1316));
        list.add(new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "infbuf", 1));
        list.add(new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "start-on-prepared", 1));
        list.add(new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "analyzemaxduration", 100));
        list.add(new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "probesize", 10240));
        list.add(new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "flush_packets", 1));
        list.add(new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "packet-buffering", 0));
        list.add(new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "framedrop", 1));
        list.add(new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "start-on-prepared", 0));
        list.add(new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "http-detect-range-support", 0));
        list.add(new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_CODEC, "skip_loop_filter", 48));
        list.add(new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_CODEC, "skip_loop_filter", 8));
        // Stored on the shared GSYVideoManager instance before setUp, so the player picks them up
        // when it prepares.
        GSYVideoManager.instance().setOptionModelList(list);
        // Title and fullscreen button are hidden because the screen is already full screen and
        // fixed to landscape.
        binding.mVideoPlayer.getTitleTextView().setVisibility(View.GONE);
        binding.mVideoPlayer.getFullscreenButton().setVisibility(View.GONE);
        binding.mVideoPlayer.setShowDragProgressTextOnSeekBar(false);
        binding.mVideoPlayer.setLockLand(true);
        binding.mVideoPlayer.setLooping(true);
        // The address comes from the launching Intent; the title is empty since the title view is
        // hidden.
        binding.mVideoPlayer.setUp(getIntent().getStringExtra("url"), true, "");
        binding.mVideoPlayer.startPlayLogic();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window flags are set before the content view so the layout is drawn without the status
        // bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_videoplayer);
        showContent();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // Runs after the layout is set because it reaches the player through binding.
        initPlayer();
        binding.mCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing lets onDestroy release the player.
                finish();
            }
        });
        // An event of -1 sends the user back to the login screen
        addDisposable(EventBus.getInstance().observeEvent(-1, Integer.class).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) {
                // Only -1 acts: login is opened and this screen finished so it does not stay under
                // the login screen.
                if(integer == -1){
                    startActivity(new Intent(VideoPlayerActivity.this, LoginActivity.class));
                    finish();
                }
            }
        }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The looping stream stops with the screen, unless another player has taken it over.
        binding.mVideoPlayer.release();
    }
}
