/*
 * Declares the monitoring page's views as final fields for a subclass such as
 * FragmentMonitoringBinding, which locates the views and passes them to the constructor. Each
 * field is set once there, so callers reach the player, tabs and buttons through these references
 * for the binding's whole lifetime.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Views of the monitoring page (layout fragment_monitoring): the live player with its disabled-device
 * hint, the device name with the talk and full-screen buttons, and the three content tabs (device
 * list, statistics, warnings), each a text over an underline. It binds no variable.
 */
public abstract class MonitoringFragmentBinding extends ViewDataBinding {

    @NonNull
    public final TextView camera;
    @NonNull
    public final LinearLayout equipDetail;
    @NonNull
    public final View equipDetailLine;
    @NonNull
    public final TextView equipDetailText;
    @NonNull
    public final LinearLayout equipList;
    @NonNull
    public final View equipListLine;
    @NonNull
    public final TextView equipListText;
    @NonNull
    public final LinearLayout equipWarning;
    @NonNull
    public final View equipWarningLine;
    @NonNull
    public final TextView equipWarningText;
    @NonNull
    public final TextView groupName;
    @NonNull
    public final TextView statusHint;
    @NonNull
    public final TextView talk;
    @NonNull
    public final StandardGSYVideoPlayer videoPlayer;

    public MonitoringFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView camera
        , LinearLayout equipDetail
        , View equipDetailLine
        , TextView equipDetailText
        , LinearLayout equipList
        , View equipListLine
        , TextView equipListText
        , LinearLayout equipWarning
        , View equipWarningLine
        , TextView equipWarningText
        , TextView groupName
        , TextView statusHint
        , TextView talk
        , StandardGSYVideoPlayer videoPlayer
        ) {
        // _localFieldCount tells ViewDataBinding how many observable slots to reserve.
        // FragmentMonitoringBinding passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        // Views are stored exactly as passed. The @NonNull fields rely on the caller supplying a
        // view for every id the layout maps.
        this.camera = camera;
        this.equipDetail = equipDetail;
        this.equipDetailLine = equipDetailLine;
        this.equipDetailText = equipDetailText;
        this.equipList = equipList;
        this.equipListLine = equipListLine;
        this.equipListText = equipListText;
        this.equipWarning = equipWarning;
        this.equipWarningLine = equipWarningLine;
        this.equipWarningText = equipWarningText;
        this.groupName = groupName;
        this.statusHint = statusHint;
        this.talk = talk;
        this.videoPlayer = videoPlayer;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, telling the caller that no variable is accepted. For
        // example, setting a view model through setVariable is refused without error.
        return false;
    }
}
