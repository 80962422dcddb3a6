/*
 * Holds the dept, channel, imei, time and type text views, an image view and a LinearLayout list,
 * plus the WarningDetailBean they show. Subclasses implement setBean, and setVariable routes
 * variable id 2 to it.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ai.aiaudiovideoeva.bean.WarningDetailBean;

public abstract class WarningDetailBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView mDept;
    @NonNull
    public final TextView mChannel;
    @NonNull
    public final TextView mImei;
    @NonNull
    public final ImageView mPic;
    @NonNull
    public final TextView mType;
    @NonNull
    public final LinearLayout mList;
    @NonNull
    public final TextView mTime;
    // variables
    @Nullable
    public WarningDetailBean mBean;

    public WarningDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView dept
        , TextView channel
        , TextView imei
        , ImageView pic
        , TextView type
        , LinearLayout list
        , TextView time
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mDept = dept;
        this.mChannel = channel;
        this.mImei = imei;
        this.mPic = pic;
        this.mType = type;
        this.mList = list;
        this.mTime = time;
    }
    public abstract void setBean(@Nullable WarningDetailBean bean);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 2 is handled, and the cast throws ClassCastException for another type under that
        // id. Every other id returns false.
        if (2 == variableId) {
            setBean((WarningDetailBean) variable);
        } else {
            return false;
        }
        return true;
    }
}
