/*
 * Provides an XPopup attach popup that lists the saved accounts and passwords from
 * App.getCacheAccount. onCreate finds the list view and fills it, and dismiss tells the registered
 * listener after the popup closes. The listener must be set before dismiss runs, since it is
 * called without a null check.
 */
package com.ai.aiaudiovideoeva.widget;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.aiaudiovideoeva.R;
import com.example.module.bean.LoginUserBean;
import com.lxj.xpopup.core.AttachPopupView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import adapter.AccountAdapter;
import app.base.App;

public class LoginAttachDialog extends AttachPopupView {
    public RecyclerView recyclerView;
    public AccountAdapter adapter;
    public Activity activity;
    public AttachDismissListener dismissListener;

    public LoginAttachDialog(Activity context) {
        super(context);
        // The Activity is kept to build the list's layout manager.
        activity = context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        recyclerView = findViewById(R.id.attach_rl);
        // The list is only filled after findViewById, since initList uses recyclerView.
        initList();
    }

    // Lists the cached accounts (account -> password)
    public final void initList() {
        if (adapter == null) {
            adapter = new AccountAdapter();
        }
        JSONObject jsonObject = App.getCacheAccount();
        List<LoginUserBean> userBeans = new ArrayList<>();
        Iterator<String> it = jsonObject.keys();
        while (it.hasNext()) {
            String account = it.next();
            // Each key is an account and its value is that account's password; optString returns
            // an empty string when the value is missing.
            String password = jsonObject.optString(account);
            userBeans.add(new LoginUserBean(account, password));
        }
        // The adapter is reused across openings, but its list is rebuilt from the cache each time
        // onCreate runs.
        adapter.setList(userBeans);
        // A vertical LinearLayoutManager shows one account per row.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_login_attach;
    }

    public void setAttachDialogDismiss(AttachDismissListener listener) {
        this.dismissListener = listener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs after the popup closes, so the listener can restore the views it changed when the
        // popup opened.
        dismissListener.onDismiss();
    }

    public interface AttachDismissListener {
        void onDismiss();
    }
}
