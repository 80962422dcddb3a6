// Stand-in for XPopup's com.lxj.xpopup.interfaces.OnSelectListener (li-xiaojun XPopup 2.x): told
// which item of a list popup was tapped. The library is not served here; this is a plain
// stand-in.
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
