/*
 * Shows a live stream for the group held in the view model above a tabbed area of child fragments.
 * onActivityCreated wires the click listeners and two event-bus subscriptions, configures the
 * shared player through initPlayer, and loads the first child fragment. startPlayback loads the
 * group's streaming address only after setUserVisibleHint has set visibleToUser and only when the
 * group's app status is not 1. The event subscription replaces the group and calls startPlayback
 * again. Clicks switch the child content, open the stream in VideoPlayerActivity, or build a talk
 * address and open TalkDialog once permissions are granted.
 */
package app.home;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import app.base.BaseFragment;
import app.binding.MonitoringFragmentBinding;
import app.dialog.TalkDialog;
import app.event.Event;
import app.event.EventBus;
import app.util.ToastUtils;
import app.viewmodel.WarningDetailViewModel;

import com.ai.aiaudiovideoeva.R;
import com.ai.aiaudiovideoeva.bean.GroupBean;
import com.ai.aiaudiovideoeva.ui.activity.VideoPlayerActivity;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.tbruyelle.rxpermissions3.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class MonitoringFragment extends BaseFragment<WarningDetailViewModel, MonitoringFragmentBinding> implements View.OnClickListener {

    public OrientationUtils orientationUtils;
    /**
     * startPlayback checks this flag. Only setUserVisibleHint sets it, so nothing plays until it reports the
     * fragment as visible.
     */
    public boolean visibleToUser = false;

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the player view; onResume starts it again with startPlayLogic.
        binding.videoPlayer.onVideoPause();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A false hint only clears the flag. It does not pause the player.
        this.visibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            startPlayback();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Restarts whatever source the player already holds. Any exception is caught and
            // printed, so a player with no source yet does not stop the resume.
            binding.videoPlayer.startPlayLogic();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_monitoring;
    }

    public GroupBean getGroupBean() {
        // Returns the group the view model holds now, which the event-bus subscription in
        // onActivityCreated can replace at any time.
        return viewModel.group;
    }

    public final void initPlayer() {
        // Selects the Exo2 backend through the static PlayerFactory, so the choice applies to
        // every player created through GSY after this call, not only to this view.
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);
        // Player options for the RTSP stream
        List<VideoOptionModel> optList = new ArrayList<>();
        optList.add(new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "rtsp_transport", "tcp"));
        optList.add(new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "rtsp_flags", "prefer_tcp"));
        optList.add(new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "allowed_media_types", "video"));
        optList.add(new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "timeout", 20000));
        optList.add(new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "buffer_size", 1316));
        optList.add(new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "infbuf", 1));
        optList.add(new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "start-on-prepared", 1));
        optList.add(new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "analyzemaxduration", 100));
        optList.add(new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "probesize", 10240));
        optList.add(new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "flush_packets", 1));
        optList.add(new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "packet-buffering", 0));
        optList.add(new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "framedrop", 1));
        optList.add(new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "start-on-prepared", 0));
        optList.add(new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "http-detect-range-support", 0));
        optList.add(new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_CODEC, "skip_loop_filter", 48));
        optList.add(new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_CODEC, "skip_loop_filter", 8));
        // The option list goes to the shared GSYVideoManager instance rather than to
        // binding.videoPlayer.
        GSYVideoManager.instance().setOptionModelList(optList);

        binding.videoPlayer.getTitleTextView().setVisibility(View.GONE);
        binding.videoPlayer.getBackButton().setVisibility(View.GONE);

        // Holds the player in landscape when it goes full screen, and makes the stream repeat when
        // it ends.
        binding.videoPlayer.setLockLand(true);
        binding.videoPlayer.setLooping(true);
    }

    public final void startPlayback(){
        try {
        if (visibleToUser) {
                // App status 1 shows statusHint and leaves the player as it is. Any other status
                // hides the hint, shows the group name and plays the streaming address. An empty
                // string is passed as the title because the title view is hidden in initPlayer.
                if (viewModel.group.getAppStatus() == 1) {
                    binding.statusHint.setVisibility(View.VISIBLE);
                } else {
                    binding.statusHint.setVisibility(View.GONE);
                    binding.groupName.setText(viewModel.group.getName());
                    binding.videoPlayer.setUp(viewModel.group.getStreamingAddress(), true, "");
                    binding.videoPlayer.startPlayLogic();
                }

        }}catch (Exception e){}
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Each of the five views routes to onClick below, which chooses what to do by view id.
        showContent();
        binding.equipList.setOnClickListener(this);
        binding.equipDetail.setOnClickListener(this);
        binding.equipWarning.setOnClickListener(this);
        binding.talk.setOnClickListener(this);
        binding.camera.setOnClickListener(this);

        // Switches playback to the group sent on the bus
        addDisposable(EventBus.getInstance().observeEvent(34534, GroupBean.class).subscribe(new Consumer<GroupBean>() {
            @Override
            public void accept(GroupBean data) {
                try {
                    viewModel.group = data;
                    startPlayback();
                } catch (Exception e){
                }

            }
        }));
        addDisposable(EventBus.getInstance().observeEvent(345341, Event.class).subscribe(new Consumer<Event>() {
            @Override
            public void accept(Event data) {
            }
        }));

        // initPlayer runs after the subscriptions are registered and before the first child
        // fragment is committed.
        initPlayer();

        // EquipListFragment is the starting content. Unlike the tab clicks, this transaction has
        // no addToBackStack(null) call.
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content, new EquipListFragment());
        fragmentTransaction.commit();

    }

    @Override
    public void onClick(View view) {
        // All three tab labels and underlines are reset before the switch, and only a tab case
        // restores its own highlight. A talk or camera click therefore also leaves every tab
        // unhighlighted.
        binding.equipListText.setTextColor(getResources().getColor(R.color.text_title_dack));
        binding.equipListLine.setVisibility(View.INVISIBLE);
        binding.equipDetailText.setTextColor(getResources().getColor(R.color.text_title_dack));
        binding.equipDetailLine.setVisibility(View.INVISIBLE);
        binding.equipWarningText.setTextColor(getResources().getColor(R.color.text_title_dack));
        binding.equipWarningLine.setVisibility(View.INVISIBLE);
        switch (view.getId()) {
            case R.id.talk: {
                // RxPermissions requests the three permissions together and sends onNext one
                // combined boolean, which is true only when all three are granted.
                new RxPermissions(MonitoringFragment.this).request(

                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).subscribe(new io.reactivex.rxjava3.core.Observer<Boolean>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(Boolean granted) {
                        if (granted) {
                            if(viewModel.group==null|| TextUtils.isEmpty(viewModel.group.getStreamingAddress())) {
                                ToastUtils.showCentered("流地址为空");
                                return;
                            }

                            // Talk address: host part before "/sms" plus the stream path after "/hls/"
                            String addr=viewModel.group.getStreamingAddress();
                            if(TextUtils.isEmpty(addr))return;
                            // An address without "/sms" or "/hls/" gives no talk address.
                            if(!addr.contains("/sms")||!addr.contains("/hls/")){
                                ToastUtils.showCentered("流地址无效");
                                return;
                            }
                            // indexOf takes the first match of each marker. Tracing
                            // "X/sms/live/hls/ch_01.flv": host is "X", the path after "/hls/" (the
                            // +5 skips those five characters) is "ch_01.flv", which becomes
                            // "ch/01", giving "X/api/v1/control/ws-talk/ch/01".
                            String host=addr.substring(0,addr.indexOf("/sms"));
                            // Every "_" becomes "/" and every ".flv" is removed.
                            String path=addr.substring(addr.indexOf("/hls/")+5,addr.length()).replace("_","/").replace(".flv","");
                            TalkDialog talkDialog=new TalkDialog(getActivity(), host+"/api/v1/control/ws-talk/"+path, new TalkDialog.TalkResultListener() {
                                @Override
                                public void onResult(ArrayList<String> result) {

                                }
                            });
                            talkDialog.show();
                        } else {
                            ToastUtils.showCentered("缺少必要权限");
                        }
                    }

                    @Override
                    public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
                break;
            }

            case R.id.camera: {
                Intent i = new Intent(getContext(), VideoPlayerActivity.class);
                // The streaming address is passed under the "url" extra, which is the name
                // VideoPlayerActivity must read.
                i.putExtra("url", viewModel.group.getStreamingAddress());
                startActivity(i);
                break;
            }
            case R.id.equip_list: {
                binding.equipListText.setTextColor(getResources().getColor(R.color.text_selected));
                binding.equipListLine.setVisibility(View.VISIBLE);
                FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
                EquipListFragment fragment = new EquipListFragment();
                // Each tab click builds a new fragment instance that replaces the current content,
                // and the transaction calls addToBackStack(null).
                fragmentTransaction.replace(R.id.content, fragment).addToBackStack(null);
                fragmentTransaction.commit();
                break;
            }
            case R.id.equip_detail: {
                binding.equipDetailText.setTextColor(getResources().getColor(R.color.text_selected));
                binding.equipDetailLine.setVisibility(View.VISIBLE);
                FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
                StatisticsFragment fragment = new StatisticsFragment();
                fragmentTransaction.replace(R.id.content, fragment).addToBackStack(null);
                fragmentTransaction.commit();
                break;
            }
            case R.id.equip_warning: {
                binding.equipWarningText.setTextColor(getResources().getColor(R.color.text_selected));
                binding.equipWarningLine.setVisibility(View.VISIBLE);
                FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
                EquipWarningFragment fragment = new EquipWarningFragment();
                fragmentTransaction.replace(R.id.content, fragment).addToBackStack(null);
                fragmentTransaction.commit();
                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases every video held by GSYVideoManager, not only this fragment's player.
        GSYVideoManager.releaseAllVideos();
        // The listener is released only when orientationUtils has been set.
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

}
