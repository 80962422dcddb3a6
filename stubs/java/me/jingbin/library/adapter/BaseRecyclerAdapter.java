// Stand-in for ByRecyclerView's me.jingbin.library.adapter.BaseRecyclerAdapter: an adapter whose
// rows are one layout, bound by bindView. The library is not served here; this is a plain
// stand-in.
package me.jingbin.library.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends BaseByRecyclerViewAdapter<T, BaseByViewHolder<T>> {
    private final int layoutId;

    public BaseRecyclerAdapter(int layoutId) {
        this(layoutId, null);
    }

    public BaseRecyclerAdapter(int layoutId, List<T> data) {
        super(data);
        this.layoutId = layoutId;
    }

    @NonNull
    @Override
    public BaseByViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseByViewHolder<T>(parent, layoutId) {
            @Override
            protected void onBaseBindView(BaseByViewHolder<T> holder, T bean, int position) {
                bindView(holder, bean, position);
            }
        };
    }

    /** Shows bean, the item at position, in the row holder. */
    protected abstract void bindView(BaseByViewHolder<T> holder, T bean, int position);
}
