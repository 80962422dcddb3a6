// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.GSYVideoManager. The library is not
// served here; this is a plain stand-in: it keeps the player that plays last, and releasing all
// videos stops that player. It plays nothing, so the option list is taken and not kept.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.List;

public class GSYVideoManager {
    private static GSYVideoManager instance;

    private StandardGSYVideoPlayer listener;

    public static synchronized GSYVideoManager instance() {
        if (instance == null) {
            instance = new GSYVideoManager();
        }
        return instance;
    }

    public static void releaseAllVideos() {
        GSYVideoManager manager = instance();
        if (manager.listener != null) {
            manager.listener.onCompletion();
            manager.listener = null;
        }
    }

    public void setOptionModelList(List<VideoOptionModel> optionModelList) {
    }

    public StandardGSYVideoPlayer listener() {
        return listener;
    }

    public void setListener(StandardGSYVideoPlayer listener) {
        this.listener = listener;
    }
}
