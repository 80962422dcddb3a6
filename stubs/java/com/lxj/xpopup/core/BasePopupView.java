// Stand-in for XPopup's com.lxj.xpopup.core.BasePopupView (li-xiaojun XPopup 2.x). The library
// is not served here; this is a plain stand-in: show() lays the popup over the activity's window
// (with a dimmed background when hasShadowBg), dismiss() takes it away, and a tap outside its
// content or Back (when isDismissOnBackPressed) dismisses it.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    private boolean created;
    private final FrameLayout content;
    private final OnBackPressedCallback back = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            dismiss();
        }
    };

    public BasePopupView(Context context) {
        super(context);
        content = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                super.onMeasure(limit(widthMeasureSpec, popupInfo.maxWidth), limit(heightMeasureSpec, popupInfo.maxHeight));
            }
        };
        content.setClickable(true);
        addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    private static int limit(int spec, int max) {
        if (max <= 0) {
            return spec;
        }
        int size = MeasureSpec.getSize(spec);
        return MeasureSpec.makeMeasureSpec(Math.min(size, max), MeasureSpec.getMode(spec) == MeasureSpec.UNSPECIFIED
                ? MeasureSpec.AT_MOST : MeasureSpec.getMode(spec));
    }

    /** The layout of the popup's content; 0 when a subclass builds it in code. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** The container the content goes into. */
    protected FrameLayout getPopupContentView() {
        return content;
    }

    /** Runs once, on the first show, after the content is inflated. */
    protected void onCreate() {
    }

    /** Places the content inside the window-sized popup. */
    protected void placeContent(LayoutParams params) {
        params.gravity = android.view.Gravity.CENTER;
    }

    public BasePopupView show() {
        Activity activity = findActivity(getContext());
        if (!created) {
            created = true;
            if (getImplLayoutId() != 0) {
                LayoutInflater.from(getContext()).inflate(getImplLayoutId(), content, true);
            }
            onCreate();
        }
        setBackgroundColor(Boolean.TRUE.equals(popupInfo.hasShadowBg) ? 0x7F000000 : 0);
        LayoutParams params = (LayoutParams) content.getLayoutParams();
        placeContent(params);
        content.setLayoutParams(params);
        if (getParent() == null && activity != null) {
            ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (activity instanceof ComponentActivity && Boolean.TRUE.equals(popupInfo.isDismissOnBackPressed)) {
                ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(back);
            }
        }
        return this;
    }

    public void dismiss() {
        back.remove();
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    public boolean isShow() {
        return getParent() != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && Boolean.TRUE.equals(popupInfo.isDismissOnTouchOutside)) {
            dismiss();
        }
        return true;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Where a view is inside the window. */
    protected static int[] locationInWindow(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return location;
    }
}
