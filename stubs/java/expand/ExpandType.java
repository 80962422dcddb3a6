// Stand-in for TreeRecyclerView's com.baozi.treerecyclerview.adpater.TreeRecyclerType (Jlanglang
// TreeRecyclerView 1.3.x), under the name its caller uses: how a tree list opens its groups. The
// library is not served here; this is a plain stand-in.
package expand;

public enum ExpandType {
    /** groups open and close on a tap */
    SHOW_EXPAND
}
