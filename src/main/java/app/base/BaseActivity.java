/*
 * Base for activities that wrap a data-bound content layout inside a shared frame holding a
 * toolbar and a loading indicator. setContentView builds the frame, hides the content behind a
 * running loading animation and creates the view model. Subclasses call showContent once their
 * data is ready, which swaps the indicator for the content. Rx subscriptions registered through
 * addDisposable are disposed in onDestroy, and getResources resets the resource configuration to
 * defaults on each call.
 */
package app.base;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.R;
import app.databinding.ActivityBaseBinding;
import app.util.ClassUtils;
import app.util.ResourceUtils;
import app.util.StatusBarUtils;

public abstract class BaseActivity<VM extends AndroidViewModel, SV extends ViewDataBinding> extends AppCompatActivity {
  public ActivityBaseBinding baseBinding;
  public AnimationDrawable loadingAnimation;
  public View placeholderView;
  public View loadingView;
  public VM viewModel;
  public SV contentBinding; //保存数据绑定类
  public SV binding;
  public io.reactivex.disposables.CompositeDisposable disposables;

  /**
   * Creates the container on first use; after onDestroy has disposed it, any newly added
   * disposable is disposed immediately.
   */
  public void addDisposable(io.reactivex.disposables.Disposable disposable) {
    if (disposables == null) disposables = new io.reactivex.disposables.CompositeDisposable();
    disposables.add(disposable);
  }

  public Activity getActivity() {
    return this;
  }

  public void setupStatusBar() {
    StatusBarUtils.setColor(this, ResourceUtils.getColor(this, R.color.status_bar), 0);
    setLightStatusBar(true);
  }

  /**
   * Scopes the view model to this activity; when ClassUtils.getViewModelClass returns null,
   * viewModel stays null.
   */
  public final void initViewModel() {
    Class cls = ClassUtils.getViewModelClass(this);
    if (cls != null) {
      viewModel = (VM) new ViewModelProvider(this).get(cls);
    }
  }

  /**
   * Each branch replaces every system UI flag with a single one, so false clears the
   * light-status-bar flag along with any other flag set earlier.
   */
  public final void setLightStatusBar(boolean isLightStatusBar) {
    if (isLightStatusBar) {
      getWindow().getDecorView().setSystemUiVisibility(
          View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    } else {
      getWindow().getDecorView()
          .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
  }

  /**
   * Subclasses return false to show the toolbar; setContentView reads this once while building the
   * frame.
   */
  public boolean isToolbarHidden() {
    return true;
  }

  public void setupToolbar(Toolbar toolbar) {
    setSupportActionBar(toolbar);
    ActionBar bar = getSupportActionBar();
    if (bar != null) {
      bar.setDisplayShowTitleEnabled(false);
      bar.setDisplayHomeAsUpEnabled(true);
      bar.setHomeAsUpIndicator(R.drawable.ic_back);
    }
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onBackPressed();
      }
    });
  }

  /**
   * Needs setContentView to have run first, because loadingAnimation and contentBinding are used
   * without null checks.
   */
  public void showContent() {

    if (loadingView != null && loadingView.getVisibility() != View.GONE) {
      loadingView.setVisibility(View.GONE);
    }
    if (loadingAnimation.isRunning()) {
      loadingAnimation.stop();
    }
    if (placeholderView != null) {
      placeholderView.setVisibility(View.GONE);
    }

    if (contentBinding.getRoot().getVisibility() != View.VISIBLE) {
      contentBinding.getRoot().setVisibility(View.VISIBLE);
    }
  }

  @Override
  public Resources getResources() {
    Resources res = super.getResources();
    // setToDefaults gives fontScale 1, and applying it to the Resources on every call keeps text
    // at the default size whatever the system font setting is.
    Configuration config = new Configuration();
    config.setToDefaults();
    res.updateConfiguration(config, res.getDisplayMetrics());
    return res;
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // A changed font scale is put back to the default by re-running getResources.
    if (newConfig.fontScale != 1)//非默认值
      getResources();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//设置竖屏
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (disposables != null && !disposables.isDisposed()) disposables.dispose();
  }

  @Override
  public void setContentView(int contentLayoutId) {
    baseBinding = DataBindingUtil.inflate(
        LayoutInflater.from(this), R.layout.activity_base, null, false);
    contentBinding = DataBindingUtil.inflate(
        LayoutInflater.from(this), contentLayoutId, null, false);
    binding = contentBinding;
    RelativeLayout.LayoutParams fillParent = new RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.MATCH_PARENT,
        RelativeLayout.LayoutParams.MATCH_PARENT);
    contentBinding.getRoot().setLayoutParams(fillParent);

    RelativeLayout rltMain = baseBinding.getRoot().findViewById(
        R.id.container);
    rltMain.addView(contentBinding.getRoot());
    getWindow().setContentView(baseBinding.getRoot());
    loadingView = findViewById(
        R.id.vs_loading);
    // Inflating replaces the stub in the view tree, so loadingView is reassigned to the inflated
    // layout.
    loadingView = ((ViewStub) loadingView).inflate();
    loadingAnimation =
        (AnimationDrawable) ((ImageView) loadingView.findViewById(
            R.id.img_progress)).getDrawable();
    if (!loadingAnimation.isRunning()) {
      loadingAnimation.start();
    }

    if (isToolbarHidden()) {
      baseBinding.toolbar.setVisibility(View.GONE);
    } else {
      setupToolbar(baseBinding.toolbar);
    }

    // Content stays hidden until showContent.
    contentBinding.getRoot().setVisibility(View.GONE);

    setupStatusBar();

    initViewModel();
  }

  /**
   * Writes to baseBinding.toolbar, so setContentView must come first. The title shows only when the
   * toolbar is not hidden.
   */
  @Override
  public void setTitle(CharSequence title) {
    baseBinding.toolbar.setTitle(title);
  }
}
