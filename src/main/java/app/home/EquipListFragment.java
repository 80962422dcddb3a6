/*
 * Shows a searchable list of groups and broadcasts the chosen group through EventBus under code
 * 34534. On creation it sets up the list, observes viewModel.groups and starts a first query with
 * an empty name. Each non-empty result replaces the adapter contents and posts its first group,
 * and tapping a row posts that row's group. Text typed into the name field is debounced through
 * searchHandler, which reruns the query with the trimmed text.
 */
package app.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.BaseFragment;
import app.binding.EquipListBaseBinding;
import app.event.EventBus;
import expand.ExpandState;
import expand.ExpandType;
import app.viewmodel.GroupViewModel;

import com.ai.aiaudiovideoeva.R;
import com.ai.aiaudiovideoeva.bean.GroupBean;

import java.util.List;

import me.jingbin.library.ByRecyclerView;

import adapter.EquipListAdapter;

/**
 * 设备列表
 */
public class EquipListFragment extends BaseFragment<GroupViewModel, EquipListBaseBinding>{
    private static final String TAG = EquipListFragment.class.getName();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_equip_list;
    }

    protected ExpandState expandMode = new ExpandState(ExpandType.SHOW_EXPAND);

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showContent();

        binding.equipList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is final so the click listener can read its data when a row is tapped; the
        // position indexes whatever list the latest result put into the adapter.
        final EquipListAdapter adapter = new EquipListAdapter();
        binding.equipList.setOnItemClickListener(new ByRecyclerView.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                EventBus.getInstance().post(34534, adapter.getData().get(position));
            }
        });
        binding.equipList.setAdapter(adapter);

        viewModel.groups.observe(getViewLifecycleOwner(), new Observer<List<GroupBean>>() {
            @Override
            public void onChanged(List<GroupBean> groupBeans) {
                // A null or empty result empties the list, and no group is posted.
                if (groupBeans == null || groupBeans.size() == 0){
                    Log.i(TAG, "groupList groupBeans is null or size is 0");
                    adapter.clear();
                    return;
                }
                // After the list is refilled, the first group is posted with the same code a row
                // tap uses, so listeners treat it as selected without any tap.
                adapter.clear();
                adapter.addAll(groupBeans);
                adapter.notifyDataSetChanged();

                //转到第一个
                EventBus.getInstance().post(34534, groupBeans.get(0));
            }
        });
        viewModel.queryGroups("");

        binding.name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit cancels the pending search and schedules a new one 800 ms later, so a
                // query runs only once typing pauses; typing "ab" quickly gives a single query for
                // "ab".
                searchHandler.removeMessages(111);
                searchHandler.sendEmptyMessageDelayed(111, 800);
            }
        });

    }

    /**
     * Bound to the main looper, so handleMessage may read binding.name and start the query on the
     * UI thread; messages other than 111 are ignored.
     */
    protected Handler searchHandler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 111){
                viewModel.queryGroups(binding.name.getText().toString().trim());
            }
        }
    };
}
