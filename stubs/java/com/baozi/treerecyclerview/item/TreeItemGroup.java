// Stand-in for TreeRecyclerView's com.baozi.treerecyclerview.item.TreeItemGroup (Jlanglang
// TreeRecyclerView 1.3.x): a tree row that opens and closes, under the obfuscated name its caller
// uses for isExpand (k). The library is not served here; this is a plain stand-in: nothing in the
// app opens a row, so it stays closed.
package com.baozi.treerecyclerview.item;

public abstract class TreeItemGroup<D> extends f2.a_2<D> {
    /** isExpand */
    public boolean k() {
        return false;
    }
}
