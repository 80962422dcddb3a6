// Stand-in for XPopup's com.lxj.xpopup.XPopup (li-xiaojun XPopup 2.x) and its Builder, under the
// obfuscated names its callers use: f_2.a_2 = XPopup.Builder, a = asCenterList, d = asCustom,
// e = atView, f = isCenterHorizontal, g / h = dismissOnBackPressed / dismissOnTouchOutside,
// i = hasShadowBg, j / k = offsetX / offsetY, l = maxHeight. One caller uses the Builder under
// its real nested name and a few members under plain names (hasShadowBackground, maxWidth,
// isCenterHorizontal, asCenterList); both are offered. The library is not served here; this is a
// plain stand-in.
package j8;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.impl.CenterListPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class f_2 {

    public static class Builder {
        private final Context context;
        private final PopupInfo popupInfo = new PopupInfo();

        public Builder(Context context) {
            this.context = context;
        }

        /** atView: the view an attach popup opens below */
        public Builder e(View view) {
            popupInfo.atView = view;
            return this;
        }

        /** isCenterHorizontal */
        public Builder f(Boolean center) {
            popupInfo.isCenterHorizontal = center;
            return this;
        }

        public Builder isCenterHorizontal(Boolean center) {
            return f(center);
        }

        /** dismissOnBackPressed */
        public Builder g(boolean dismiss) {
            popupInfo.isDismissOnBackPressed = dismiss;
            return this;
        }

        /** dismissOnTouchOutside */
        public Builder h(boolean dismiss) {
            popupInfo.isDismissOnTouchOutside = dismiss;
            return this;
        }

        /** hasShadowBg: dims the window behind the popup */
        public Builder i(Boolean shadow) {
            popupInfo.hasShadowBg = shadow;
            return this;
        }

        public Builder hasShadowBackground(Boolean shadow) {
            return i(shadow);
        }

        /** offsetX, in px */
        public Builder j(int offsetX) {
            popupInfo.offsetX = offsetX;
            return this;
        }

        /** offsetY, in px */
        public Builder k(int offsetY) {
            popupInfo.offsetY = offsetY;
            return this;
        }

        /** maxHeight, in px */
        public Builder l(int maxHeight) {
            popupInfo.maxHeight = maxHeight;
            return this;
        }

        /** maxWidth, in px */
        public Builder maxWidth(int maxWidth) {
            popupInfo.maxWidth = maxWidth;
            return this;
        }

        /** asCustom: the popup given, with this builder's options */
        public BasePopupView d(BasePopupView popupView) {
            popupView.popupInfo = popupInfo;
            return popupView;
        }

        /** asCenterList */
        public BasePopupView a(String title, String[] data, o8.f_2 selectListener) {
            return asCenterList(title, data, selectListener);
        }

        public BasePopupView asCenterList(String title, String[] data, OnSelectListener selectListener) {
            return d(new CenterListPopupView(context, title, data, selectListener));
        }
    }

    /** The Builder under its obfuscated name. */
    public static class a_2 extends Builder {
        public a_2(Context context) {
            super(context);
        }
    }
}
