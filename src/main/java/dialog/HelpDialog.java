package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.ai.aiaudiovideoeva.R;

/**
 * Offers to call the help line; the listener learns whether the user chose to call and closes the
 * dialog itself.
 */
public class HelpDialog extends Dialog {
  public HelpListener listener;

  public HelpDialog(Context context) {
    super(context);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.dialog_confirm);
    ((TextView) findViewById(R.id.dialog_title)).setText("帮助");
    ((TextView) findViewById(R.id.dialog_message)).setText("使用中遇到问题，可拨打客服电话咨询。");
    ((TextView) findViewById(R.id.dialog_confirm)).setText("拨打");
    findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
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

  public void setConfirmListener(HelpListener listener) {
    this.listener = listener;
  }

  public interface HelpListener {
    void onConfirm(boolean confirm);
  }
}
