package app.base;

import static org.junit.Assert.*;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.R;

/** The data-binding base: the page sits in activity_base, hidden behind the loading view. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
  public static class Page extends BaseActivity<AppViewModel, ViewDataBinding> {
    @Override
    public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.fragment_base);
    }
  }

  @Test
  public void pageShownOnlyAfterShowContent() {
    Page page = Robolectric.buildActivity(Page.class).setup().get();
    assertTrue(page.viewModel instanceof AppViewModel);
    assertSame(page.contentBinding, page.binding);
    assertEquals(View.GONE, page.baseBinding.toolbar.getVisibility());
    assertEquals(View.GONE, page.binding.getRoot().getVisibility());
    assertTrue(page.loadingAnimation.isRunning());

    page.showContent();
    assertEquals(View.VISIBLE, page.binding.getRoot().getVisibility());
    assertEquals(View.GONE, page.loadingView.getVisibility());
    assertFalse(page.loadingAnimation.isRunning());
  }
}
