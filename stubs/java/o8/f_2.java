// Stand-in for XPopup's com.lxj.xpopup.interfaces.OnSelectListener under the obfuscated name its
// callers use (a = onSelect). The library is not served here; this is a plain stand-in.
package o8;

import com.lxj.xpopup.interfaces.OnSelectListener;

public interface f_2 extends OnSelectListener {
    /** onSelect */
    void a(int position, String text);

    @Override
    default void onSelect(int position, String text) {
        a(position, text);
    }
}
