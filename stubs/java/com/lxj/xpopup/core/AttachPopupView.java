// Stand-in for XPopup's com.lxj.xpopup.core.AttachPopupView (li-xiaojun XPopup 2.x): a popup shown
// just below the view it is attached to (atView), moved by offsetX / offsetY. The library is not
// served here; this is a plain stand-in.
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
    int left = at[0] + popupInfo.offsetX;
    if (popupInfo.isCenterHorizontal) {
      getPopupContentView().measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
      left = at[0] + (popupInfo.atView.getWidth() - getPopupContentView().getMeasuredWidth()) / 2 + popupInfo.offsetX;
    }
    params.leftMargin = Math.max(0, left);
    params.topMargin = at[1] + popupInfo.atView.getHeight() + popupInfo.offsetY;
  }
}
