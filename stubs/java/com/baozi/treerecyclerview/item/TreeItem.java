// Stand-in for TreeRecyclerView's com.baozi.treerecyclerview.item.TreeItem (Jlanglang
// TreeRecyclerView 1.3.x). The library is not served here; this is a plain stand-in.
package com.baozi.treerecyclerview.item;

import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

import com.baozi.treerecyclerview.base.ViewHolder;

/** One row of a tree list, showing one datum of type D. */
public abstract class TreeItem<D> {
    protected D data;

    public void setData(D data) {
        this.data = data;
    }

    /** The row's layout. */
    public abstract int getLayoutId();

    /** Shows the data in the row. */
    public abstract void onBindViewHolder(ViewHolder holder);

    /** The span in a grid of maxSpan columns; 0 means the whole row. */
    public int getSpanSize(int maxSpan) {
        return 0;
    }

    /** The row's spacing; none by default. */
    public void getItemOffsets(Rect outRect, RecyclerView.LayoutParams layoutParams, int position) {
    }

    /** The row was tapped. */
    public void onClick(ViewHolder holder) {
    }
}
