/*
 * Shows a title and message with two buttons, wired in the constructor to report false (cancel) or
 * true (confirm) to the listener field. Neither button closes the dialog, so the listener decides
 * when to dismiss. With no listener set, taps do nothing.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.ai.aiaudiovideoeva.R;

/**
 * A question with cancel and confirm; the listener learns which was tapped and closes the dialog
 * itself.
 */
public class ConfirmDialog extends Dialog {
    /**
     * The listener is read when a button is clicked, so one set after construction still receives
     * later taps.
     */
    public ConfirmListener listener;

    public ConfirmDialog(Context context, String title, String message) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_confirm);
        ((TextView) findViewById(R.id.dialog_title)).setText(title);
        ((TextView) findViewById(R.id.dialog_message)).setText(message);
        findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener makes the tap a no-op instead of a crash.
                if (listener != null) {
                    listener.onConfirm(false);
                }
            }
        });
        findViewById(R.id.dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm(true);
                }
            }
        });
    }

    public void setConfirmListener(ConfirmListener listener) {
        this.listener = listener;
    }

    public interface ConfirmListener {
        void onConfirm(boolean confirm);
    }
}
