package com.baozi.treerecyclerview.item;

import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

import d2.b_2;

public class SimpleTreeItem extends f2.a_2 {

    public int e;
    public int f;
    public Rect i;
    public interface a_2<T> {
        void a(T t);
    }

    public a_2<b_2> g;
    public a_2<b_2> h;

    public SimpleTreeItem() {
        this(0, 0);
    }

    public SimpleTreeItem(int level, int indent) {
        this.e = level;
        this.f = indent;
    }

    @Override
    public void b(Rect outRect, RecyclerView.LayoutParams state, int position) {
        // outRect is left untouched unless i has been set.
        if (i != null) {
            outRect.set(i);
        }
    }

    @Override
    public int c() {
        return e;
    }

    @Override
    public int e(int index) {
        // Returns 0 when f is 0 instead of dividing by zero; otherwise integer division, e.g.
        // index 7 with f 3 gives 2.
        return f == 0 ? f : index / f;
    }

    @Override
    public void f(b_2 treeAdapter) {
        // Both callbacks are optional; a null one makes the call a no-op.
        if (h != null) {
            h.a(treeAdapter);
        }
    }

    @Override
    public void g(b_2 treeAdapter) {
        if (g != null) {
            g.a(treeAdapter);
        }
    }
}
