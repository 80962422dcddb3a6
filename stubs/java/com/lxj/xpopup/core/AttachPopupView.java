// Stand-in for XPopup's com.lxj.xpopup.core.AttachPopupView (li-xiaojun XPopup 2.x): a popup shown
// just below the view it is attached to (atView), moved by offsetX / offsetY, inside the window:
// from the anchor's left edge, or, for an anchor in the window's right half, up to its right edge.
// The library is not served here; this is a plain stand-in.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public abstract class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected void placeContent(LayoutParams params) {
        params.gravity = Gravity.TOP | Gravity.START;
        if (popupInfo.atView == null) {
            super.placeContent(params);
            return;
        }
        int[] at = locationInWindow(popupInfo.atView);
        int window = popupInfo.atView.getRootView().getWidth();
        getPopupContentView().measure(MeasureSpec.makeMeasureSpec(window, MeasureSpec.AT_MOST), MeasureSpec.UNSPECIFIED);
        int width = getPopupContentView().getMeasuredWidth();
        int left = at[0] + popupInfo.offsetX;
        if (popupInfo.isCenterHorizontal) {
            left = at[0] + (popupInfo.atView.getWidth() - width) / 2 + popupInfo.offsetX;
        } else if (at[0] + popupInfo.atView.getWidth() / 2 > window / 2) {
            // in the window's right half the popup's right edge is the anchor's, moved inwards by offsetX
            left = at[0] + popupInfo.atView.getWidth() - width - popupInfo.offsetX;
        }
        params.leftMargin = Math.max(0, left);
        params.topMargin = at[1] + popupInfo.atView.getHeight() + popupInfo.offsetY;
    }
}
