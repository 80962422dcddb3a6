package res;

import app.R;

/**
 * The com.example.module layouts its data-binder mapper handles.
 */
public final class Layouts {
    public static final int activity_base = R.layout.activity_base;
    public static final int fragment_base = R.layout.fragment_base;
    public static final int layout_loading_empty = R.layout.layout_loading_empty;
}
