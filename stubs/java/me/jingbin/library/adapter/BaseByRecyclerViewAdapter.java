// Stand-in for ByRecyclerView's me.jingbin.library.adapter.BaseByRecyclerViewAdapter: an adapter
// over a list of items. Its list calls carry the obfuscated names their callers use (A = addAll
// without a refresh, B = addData, C = clear, F = getData, G = getItemData, J = setNewData). The
// library is not served here; this is a plain stand-in.
package me.jingbin.library.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseByRecyclerViewAdapter<T, K extends BaseByViewHolder<T>> extends RecyclerView.Adapter<K> {
    private List<T> data;

    public BaseByRecyclerViewAdapter() {
        this(null);
    }

    public BaseByRecyclerViewAdapter(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        holder.onBaseBindView(holder, data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /** getData */
    public List<T> F() {
        return data;
    }

    /** getItemData */
    public T G(int position) {
        return data.get(position);
    }

    /** setNewData: shows this list instead. */
    public void J(List<T> newData) {
        data = newData == null ? new ArrayList<T>() : newData;
        notifyDataSetChanged();
    }

    /** addData: appends and shows the new rows. */
    public void B(List<T> more) {
        int start = data.size();
        data.addAll(more);
        notifyItemRangeInserted(start, more.size());
    }

    /** Appends without refreshing; the caller refreshes. */
    public void A(List<T> more) {
        data.addAll(more);
    }

    /** clear */
    public void C() {
        data.clear();
        notifyDataSetChanged();
    }
}
