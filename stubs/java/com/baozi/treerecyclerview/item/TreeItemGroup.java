// Stand-in for TreeRecyclerView's com.baozi.treerecyclerview.item.TreeItemGroup (Jlanglang
// TreeRecyclerView 1.3.x): a tree row that opens and closes. The library is not served here; this
// is a plain stand-in: nothing in the app opens a row, so it stays closed.
package com.baozi.treerecyclerview.item;

public abstract class TreeItemGroup<D> extends TreeItem<D> {
    public boolean isExpand() {
        return false;
    }
}
