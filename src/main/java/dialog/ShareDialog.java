/*
 * Shows a title-less dialog holding a QQ button and a WeChat button, and hands each click to one
 * OnShareListener, which does the sharing and closes the dialog. Each click reads the listener
 * field when it happens, so the listener can be set at any time after construction.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;

import com.ai.aiaudiovideoeva.R;

/**
 * Picks where to share: QQ or WeChat. The listener does the sharing and closes the dialog.
 */
public class ShareDialog extends Dialog {
    public OnShareListener listener;

    public ShareDialog(Activity activity) {
        super(activity);
        // Must come before setContentView, because Android refuses window features once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_share);
        findViewById(R.id.share_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click before setOnShareListener is called is ignored rather than throwing.
                if (listener != null) {
                    listener.onQqClick();
                }
            }
        });
        findViewById(R.id.share_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onWeChatClick();
                }
            }
        });
    }

    public void setOnShareListener(OnShareListener listener) {
        this.listener = listener;
    }

    public interface OnShareListener {
        void onQqClick();

        void onWeChatClick();
    }
}
