/*
 * Base for fragments that inflate a data-bound layout inside a shared frame and keep the content
 * hidden until showContent. The view model is created once the host activity exists, and
 * setUserVisibleHint drives the visibility callbacks. onVisible triggers onFirstVisible at most
 * once per instance, and disposables added through addDisposable are disposed in onDestroy.
 */
package app.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.R;
import app.util.ClassUtils;

public abstract class BaseFragment<VM extends AndroidViewModel,
    SV extends ViewDataBinding> extends Fragment {
  public Activity activity;

  public AnimationDrawable loadingAnimation;
  public SV binding; //保存数据绑定类

  /**
   * Whether the last setUserVisibleHint call found the fragment visible to the user.
   */
  public boolean userVisible = false;

  public View loadingView;
  public View placeholderView;
  public View errorView;

  public io.reactivex.disposables.CompositeDisposable disposables;

  public VM viewModel;

  public abstract int getLayoutId();

  public boolean firstVisibleDone = false;

  public void onFirstVisible(){}

  /**
   * fragment可见执行
   */
  public void onVisible(){
    // Runs on the first onVisible only. An override of onVisible that skips super also skips it.
    if (!firstVisibleDone) {
      firstVisibleDone = true;
      onFirstVisible();
    }
  }

  /**
   * fragment不可见执行
   */
  public void onInvisible(){}

  /**
   * Reads back getUserVisibleHint after super rather than the argument, and updates userVisible
   * before the matching callback so that callback can read it.
   */
  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    if (getUserVisibleHint()) {
      userVisible = true;
      onVisible();
    }else{
      userVisible = false;
      onInvisible();
    }
  }
  public void addDisposable(io.reactivex.disposables.Disposable disposable) {
    if (disposables == null) disposables = new io.reactivex.disposables.CompositeDisposable();
    disposables.add(disposable);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (disposables != null && !disposables.isDisposed()) disposables.dispose();
  }

  /**
   * loadingView, placeholderView and errorView are never assigned in this class, so each is hidden
   * only if a subclass has set it; binding must exist, which means onCreateView must have run.
   */
  public void showContent() {
    if (binding.getRoot().getVisibility() != View.VISIBLE) {
      binding.getRoot().setVisibility(View.VISIBLE);
    }
    if (loadingView != null && loadingView.getVisibility() != View.GONE) {
      loadingView.setVisibility(View.GONE);
    }
    if (loadingAnimation != null && loadingAnimation.isRunning()) {
      loadingAnimation.stop();
    }
    if (placeholderView != null) {
      placeholderView.setVisibility(View.GONE);
    }
    if (errorView != null && errorView.getVisibility() != View.GONE) {
      errorView.setVisibility(View.GONE);
    }
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Uses the application-wide AndroidViewModelFactory with this fragment as owner, so the view
    // model belongs to the fragment and is not shared with the activity.
    initViewModel();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Kept for onCreateView, which inflates the content with this activity's inflater; the cast
    // fails if the context is not an Activity.
    activity = (Activity) context;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View baseView = inflater.inflate(R.layout.fragment_base, null);
    binding = DataBindingUtil.inflate(
        activity.getLayoutInflater(), getLayoutId(), null, false);
    RelativeLayout.LayoutParams fillParent = new RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.MATCH_PARENT,
        RelativeLayout.LayoutParams.MATCH_PARENT);
    binding.getRoot().setLayoutParams(fillParent);
    RelativeLayout rltMain = baseView.findViewById(
        R.id.container);
    rltMain.addView(binding.getRoot());
    binding.getRoot().setVisibility(View.GONE);

    return baseView;
  }

  private void initViewModel() {
    Class cls = ClassUtils.getViewModelClass(this);
    if (cls != null) {
      viewModel = (VM) new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(
          App.getApplication())).get(cls);
    }
  }
}
