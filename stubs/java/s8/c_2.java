// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.GSYVideoManager, under the obfuscated
// names its callers use (r = instance, n = setOptionModelList, s = releaseAllVideos). The library
// is not served here; this is a plain stand-in: it keeps the player that plays last, and releasing
// all videos stops that player. It plays nothing, so the option list is taken and not kept.
package s8;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.List;

public class c_2 {
    private static c_2 instance;

    private StandardGSYVideoPlayer listener;

    /** instance */
    public static synchronized c_2 r() {
        if (instance == null) {
            instance = new c_2();
        }
        return instance;
    }

    /** releaseAllVideos */
    public static void s() {
        c_2 manager = r();
        if (manager.listener != null) {
            manager.listener.onCompletion();
            manager.listener = null;
        }
    }

    /** setOptionModelList */
    public void n(List<w8.c_2> optionModelList) {
    }

    public StandardGSYVideoPlayer listener() {
        return listener;
    }

    public void setListener(StandardGSYVideoPlayer listener) {
        this.listener = listener;
    }
}
