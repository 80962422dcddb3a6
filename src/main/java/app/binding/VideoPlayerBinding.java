/*
 * Holds a camera image, a channel-name text, a collect image and a StandardGSYVideoPlayer for
 * callers to configure directly. No variables are declared, so setVariable returns false for every
 * id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public abstract class VideoPlayerBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView mCamera;
    @NonNull
    public final TextView mChannelName;
    @NonNull
    public final ImageView mCollect;
    /**
     * Playback is configured through this reference, and nothing in the binding touches it.
     */
    @NonNull
    public final StandardGSYVideoPlayer mVideoPlayer;

    public VideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView camera
        , TextView channelName
        , ImageView collect
        , StandardGSYVideoPlayer videoPlayer
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mCamera = camera;
        this.mChannelName = channelName;
        this.mCollect = collect;
        this.mVideoPlayer = videoPlayer;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
