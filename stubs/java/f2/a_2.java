// Stand-in for TreeRecyclerView's com.baozi.treerecyclerview.item.TreeItem (Jlanglang
// TreeRecyclerView 1.3.x), under the obfuscated names its callers use (field a = data,
// b = getItemOffsets, c = getLayoutId, e = getSpanSize, f = onBindViewHolder, g = onClick). The
// library is not served here; this is a plain stand-in.
package f2;

import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

/** One row of a tree list, showing one datum of type D. */
public abstract class a_2<D> {
    /** data */
    protected D a;

    public void setData(D data) {
        a = data;
    }

    /** getLayoutId: the row's layout */
    public abstract int c();

    /** onBindViewHolder: shows the data in the row */
    public abstract void f(d2.b_2 holder);

    /** getSpanSize in a grid of maxSpan columns; 0 means the whole row. */
    public int e(int maxSpan) {
        return 0;
    }

    /** getItemOffsets: the row's spacing; none by default. */
    public void b(Rect outRect, RecyclerView.LayoutParams layoutParams, int position) {
    }

    /** onClick: the row was tapped. */
    public void g(d2.b_2 holder) {
    }
}
