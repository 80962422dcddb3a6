/*
 * Turns each warning row into an item_warning view: bindView binds the row's generated binding and
 * fills in type, time and picture, reading Constants.baseUrl again on every bind.
 */
package adapter;

import android.content.Context;

import androidx.databinding.DataBindingUtil;

import com.ai.aiaudiovideoeva.R;
import com.ai.aiaudiovideoeva.bean.WarningItemBean;
import com.bumptech.glide.Glide;

import app.binding.WarningItemBinding;
import app.config.Constants;
import me.jingbin.library.adapter.BaseByViewHolder;
import me.jingbin.library.adapter.BaseRecyclerAdapter;

/**
 * Warning rows: the alarm type, its time and its picture, loaded from the server through Glide.
 */
public class WarningAdapter extends BaseRecyclerAdapter<WarningItemBean.Rows> {
    public Context context;

    public WarningAdapter(Context context) {
        super(R.layout.item_warning);
        this.context = context;
    }

    @Override
    protected void bindView(BaseByViewHolder<WarningItemBean.Rows> holder, WarningItemBean.Rows bean, int position) {
        WarningItemBinding binding = DataBindingUtil.bind(holder.itemView);
        binding.mType.setText(bean.getAiModelName());
        binding.mDate.setText(bean.getCreateTime());
        // The picture address is baseUrl and imgUrl joined with no separator added, and Glide
        // replaces any load still pending on this recycled ImageView.
        Glide.with(context).load(Constants.baseUrl + bean.getImgUrl()).into(binding.mPic);
    }
}
