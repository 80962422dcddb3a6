package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;

import com.ai.aiaudiovideoeva.R;
import com.ai.aiaudiovideoeva.widget.calenderview.CalendarView;

/**
 * Date-range picker dialog: a CalendarView whose commit and cancel buttons report to the listener.
 * The view, and so the picked range, lives as long as the dialog object.
 */
public class CalendarDialog extends Dialog {
    public CalendarView calendarView;

    public CalendarDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_calendar);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        calendarView = findViewById(R.id.calendar_view);
    }

    public void setCalendarListener(CalendarView.CalendarListener listener) {
        calendarView.setListener(listener);
    }
}
