// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer (CarGuo
// GSYVideoPlayer 8.1.x). The library is not served here; this is a plain stand-in: a view that
// keeps the stream URL, title and play state it is given and shows the URL and state as text near
// its top (under the title row), with the title bar, back and full-screen buttons its callers
// hide. It decodes nothing.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

public class StandardGSYVideoPlayer extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_ERROR = 7;

    private final TextView titleTextView;
    private final ImageView backButton;
    private final ImageView fullscreenButton;
    private final TextView screen;
    private String url;
    private int currentState = CURRENT_STATE_NORMAL;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        int button = (int) (32 * getResources().getDisplayMetrics().density);
        screen = new TextView(context);
        screen.setTextColor(Color.WHITE);
        screen.setGravity(Gravity.CENTER_HORIZONTAL);
        LayoutParams screenParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
        screenParams.topMargin = button;
        addView(screen, screenParams);
        backButton = new ImageView(context);
        backButton.setImageDrawable(new ColorDrawable(Color.LTGRAY));
        addView(backButton, new LayoutParams(button, button, Gravity.TOP | Gravity.START));
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        LayoutParams titleParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, button, Gravity.TOP | Gravity.START);
        titleParams.leftMargin = button;
        titleTextView.setGravity(Gravity.CENTER_VERTICAL);
        addView(titleTextView, titleParams);
        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageDrawable(new ColorDrawable(Color.LTGRAY));
        addView(fullscreenButton, new LayoutParams(button, button, Gravity.BOTTOM | Gravity.END));
        show();
    }

    /** Takes the stream to play; nothing plays until startPlayLogic. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        titleTextView.setText(title);
        currentState = CURRENT_STATE_NORMAL;
        show();
        return true;
    }

    /** Starts the stream set up last; without one the player goes to its error state. */
    public void startPlayLogic() {
        currentState = url == null || url.isEmpty() ? CURRENT_STATE_ERROR : CURRENT_STATE_PLAYING;
        if (currentState == CURRENT_STATE_PLAYING) {
            GSYVideoManager.instance().setListener(this);
        }
        show();
    }

    public void onVideoPause() {
        if (currentState == CURRENT_STATE_PLAYING) {
            currentState = CURRENT_STATE_PAUSE;
            show();
        }
    }

    /** Releases the stream when the manager plays this player. */
    public void release() {
        if (GSYVideoManager.instance().listener() == this) {
            GSYVideoManager.releaseAllVideos();
        }
    }

    /** The manager released the player: back to the idle state. */
    public void onCompletion() {
        currentState = CURRENT_STATE_NORMAL;
        show();
    }

    /** A stream shown as text has no end to loop from. */
    public void setLooping(boolean looping) {
    }

    /** The stand-in does not rotate: nothing to lock. */
    public void setLockLand(boolean lockLand) {
    }

    /** The stand-in has no seek bar. */
    public void setShowDragProgressTextOnSeekBar(boolean show) {
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    private void show() {
        String state;
        switch (currentState) {
            case CURRENT_STATE_PLAYING:
                state = "播放中";
                break;
            case CURRENT_STATE_PAUSE:
                state = "已暂停";
                break;
            case CURRENT_STATE_ERROR:
                state = "播放错误";
                break;
            default:
                state = "";
        }
        screen.setText(url == null ? state : url + "\n" + state);
    }
}
