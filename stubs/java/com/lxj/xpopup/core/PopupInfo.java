// Stand-in for XPopup's com.lxj.xpopup.core.PopupInfo (li-xiaojun XPopup 2.x): the options a
// builder gives its popup. The library is not served here; this is a plain stand-in.
package com.lxj.xpopup.core;

import android.view.View;

public class PopupInfo {
    public View atView;
    public Boolean hasShadowBg = true;
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    public boolean isCenterHorizontal;
    public int maxWidth;
    public int maxHeight;
    public int offsetX;
    public int offsetY;
}
