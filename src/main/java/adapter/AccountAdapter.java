package adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.ai.aiaudiovideoeva.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.module.bean.LoginUserBean;

import org.greenrobot.eventbus.EventBus;

/**
 * The cached accounts under the login form's user field. A tapped account is posted on the
 * default EventBus, where LoginActivity fills the form with it.
 */
public class AccountAdapter extends BaseQuickAdapter<LoginUserBean, BaseViewHolder> {
    public AccountAdapter() {
        super(R.layout.item_account, null);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                EventBus.getDefault().post(getItem(position));
            }
        });
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, LoginUserBean item) {
        holder.setText(R.id.account, item.getAccount());
    }
}
