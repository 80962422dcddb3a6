/*
 * Date helpers. formatDate builds a new formatter on each call for any pattern, and
 * parseTimeMillis reads a string in the Constant.TFORMATE_YMD pattern into epoch milliseconds.
 */
package app.util;

import com.ai.aiaudiovideoeva.bean.Constant;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

    public static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

    public static String formatDate(Date date, String format) {
        return new SimpleDateFormat(format).format(date);
    }

    public static long parseTimeMillis(String time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(Constant.TFORMATE_YMD);
        try {
            return simpleDateFormat.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            // Unparseable input prints the stack trace and returns 0 instead of throwing.
            return 0;
        }
    }
}
