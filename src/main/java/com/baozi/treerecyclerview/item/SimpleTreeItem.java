/*
 * A TreeItem set up through public fields rather than subclassing: the overrides return layoutId,
 * derive the span from spanSize, copy itemOffsets into the decoration rect, and pass bind and
 * click events to the optional callbacks.
 */
package com.baozi.treerecyclerview.item;

import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

import com.baozi.treerecyclerview.base.ViewHolder;

public class SimpleTreeItem extends TreeItem {

    public int layoutId;
    /**
     * Used as a divisor of the grid's max span, not as the span itself.
     */
    public int spanSize;
    public Rect itemOffsets;
    public interface Consumer<T> {
        void accept(T t);
    }

    /**
     * Either callback may stay null, and the matching override then does nothing.
     */
    public Consumer<ViewHolder> clickCallback;
    public Consumer<ViewHolder> bindCallback;

    /**
     * Leaves layoutId and spanSize at 0, so getLayoutId returns 0 and getSpanSize returns 0 until
     * the fields are set.
     */
    public SimpleTreeItem() {
        this(0, 0);
    }

    public SimpleTreeItem(int layoutId, int spanSize) {
        this.layoutId = layoutId;
        this.spanSize = spanSize;
    }

    @Override
    public void getItemOffsets(Rect outRect, RecyclerView.LayoutParams layoutParams, int position) {
        // outRect is left untouched unless itemOffsets has been set.
        if (itemOffsets != null) {
            outRect.set(itemOffsets);
        }
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public int getSpanSize(int maxSpan) {
        // Returns 0 when spanSize is 0 instead of dividing by zero; otherwise integer division,
        // e.g. maxSpan 7 with spanSize 3 gives 2.
        return spanSize == 0 ? spanSize : maxSpan / spanSize;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder) {
        if (bindCallback != null) {
            bindCallback.accept(holder);
        }
    }

    @Override
    public void onClick(ViewHolder holder) {
        if (clickCallback != null) {
            clickCallback.accept(holder);
        }
    }
}
