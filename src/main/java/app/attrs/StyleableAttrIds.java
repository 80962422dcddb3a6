package app.attrs;

import com.ai.aiaudiovideoeva.R;

/**
 * Attribute sets read by the app's custom views, taken from their declare-styleable in
 * res/values/widgets.xml.
 */
public class StyleableAttrIds {
    /**
     * CalendarView reads positions 2 (day text colour), 3 (disabled colour), 6 (title colour),
     * 7 (title size), 8 (selected colour), 9 (empty colour) and 10 (fill colour).
     */
    public static final int[] calendarViewAttrs = R.styleable.CalendarView;
}
