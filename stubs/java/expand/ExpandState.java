// Stand-in for TreeRecyclerView's com.baozi.treerecyclerview.adpater.TreeRecyclerAdapter
// (Jlanglang TreeRecyclerView 1.3.x) as its one caller builds it, under the name that caller
// uses: made with an ExpandType and kept in a field, never shown. The library is not served here;
// this is a plain stand-in; nothing reads the type, so it is not kept.
package expand;

public class ExpandState {
    public ExpandState(ExpandType type) {
    }
}
