// Stand-in for TreeRecyclerView's com.baozi.treerecyclerview.base.ViewHolder (Jlanglang
// TreeRecyclerView 1.3.x), under the obfuscated names its callers use (c = setImageResource,
// d = setText). The library is not served here; this is a plain stand-in.
package d2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class b_2 extends RecyclerView.ViewHolder {
    public b_2(@NonNull View itemView) {
        super(itemView);
    }

    public View getView(int viewId) {
        return itemView.findViewById(viewId);
    }

    /** setImageResource */
    public b_2 c(int viewId, int resId) {
        ((ImageView) getView(viewId)).setImageResource(resId);
        return this;
    }

    /** setText */
    public b_2 d(int viewId, CharSequence text) {
        ((TextView) getView(viewId)).setText(text);
        return this;
    }
}
