/*
 * A plain View subclass with no behavior of its own; its two constructors forward to View's,
 * allowing creation in code or from XML.
 */
package com.example.module.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class StatusBarView extends View {
    public StatusBarView(Context context) {
        super(context);
    }

    public StatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
