// Stand-in for TreeRecyclerView's com.baozi.treerecyclerview.adpater.TreeRecyclerAdapter
// (Jlanglang TreeRecyclerView 1.3.x) as its one caller builds it, under the name that caller
// uses: made with an ExpandType and kept in a field, never shown. The library is not served here;
// this is a plain stand-in that keeps the type.
package expand;

public class ExpandState {
  private final ExpandType type;

  public ExpandState(ExpandType type) {
    this.type = type;
  }

  public ExpandType getType() {
    return type;
  }
}
