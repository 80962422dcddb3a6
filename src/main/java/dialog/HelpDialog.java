package dialog;

import android.content.Context;
import android.widget.TextView;

import com.ai.aiaudiovideoeva.R;

/**
 * Offers to call the help line; the listener learns whether the user chose to call and closes the
 * dialog itself.
 */
public class HelpDialog extends ConfirmDialog {

    public HelpDialog(Context context) {
        super(context, "帮助", "使用中遇到问题，可拨打客服电话咨询。");
        ((TextView) findViewById(R.id.dialog_confirm)).setText("拨打");
    }

    public void setConfirmListener(final HelpListener listener) {
        setConfirmListener(new ConfirmListener() {
            @Override
            public void onConfirm(boolean confirm) {
                listener.onConfirm(confirm);
            }
        });
    }

    public interface HelpListener {
        void onConfirm(boolean confirm);
    }
}
