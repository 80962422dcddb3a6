/*
 * Hosts four tabs in a ViewPager with a bottom bar of four clickable items, each made of an icon
 * and a label. A click moves the pager to that item's index, and onPageSelected then redraws the
 * bar, so clicks and swipes update the highlight in the same place. It also returns to
 * LoginActivity when EventBus delivers the value -1.
 */
package com.ai.aiaudiovideoeva.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.ai.aiaudiovideoeva.R;
import com.ai.aiaudiovideoeva.ui.activity.LoginActivity;

import adapter.MainPagerAdapter;
import app.base.AppViewModel;
import app.base.BaseActivity;
import app.binding.ActivityMainBinding;
import app.event.EventBus;

import io.reactivex.functions.Consumer;

public class MainActivity extends BaseActivity<AppViewModel, ActivityMainBinding>
        implements ViewPager.OnPageChangeListener, View.OnClickListener {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        showContent();
        // Pages come from MainPagerAdapter through the support fragment manager. The click handler
        // and onPageSelected both assume page indices 0 to 3.
        MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager());

        contentBinding.viewPager.setAdapter(adapter);
        // A limit of 2 keeps up to two pages on each side of the current one alive. On page 1 or 2
        // all four pages stay loaded; on page 0, page 3 can be dropped.
        contentBinding.viewPager.setOffscreenPageLimit(2);
        contentBinding.viewPager.addOnPageChangeListener(this);

        contentBinding.main.setOnClickListener(this);
        contentBinding.monitoring.setOnClickListener(this);
        contentBinding.warning.setOnClickListener(this);
        contentBinding.mine.setOnClickListener(this);

        // An Integer value of -1 from this stream opens LoginActivity and closes the tabs. Any
        // other value is ignored.
        addDisposable(EventBus.getInstance().observeEvent(-1, Integer.class)
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer event) {
                        if (event == -1) {
                            startActivity(new Intent(MainActivity.this, LoginActivity.class));
                            finish();
                        }
                    }
                }));
    }

    /**
     * Scroll progress and scroll state need no handling here; only the final page selection
     * updates the bar.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * First resets all four icons to their unselected images and all four labels to text_normal,
     * then highlights only the page at position. For example, selecting page 2 shows the warning
     * icon and colours its label text_selected. A position outside 0 to 3 leaves every item
     * unselected.
     */
    @Override
    public void onPageSelected(int position) {
        contentBinding.mainIcon.setBackgroundResource(R.mipmap.main2);
        contentBinding.monitoringIcon.setBackgroundResource(R.mipmap.monitoring2);
        contentBinding.warningIcon.setBackgroundResource(R.mipmap.warning2);
        contentBinding.mineIcon.setBackgroundResource(R.mipmap.mine2);

        contentBinding.mainText.setTextColor(getResources().getColor(R.color.text_normal));
        contentBinding.monitoringText.setTextColor(getResources().getColor(R.color.text_normal));
        contentBinding.warningText.setTextColor(getResources().getColor(R.color.text_normal));
        contentBinding.mineText.setTextColor(getResources().getColor(R.color.text_normal));


        switch (position) {
            case 0:
                contentBinding.mainIcon.setBackgroundResource(R.mipmap.main);
                contentBinding.mainText.setTextColor(getResources().getColor(R.color.text_selected));
                break;

            case 1:
                contentBinding.monitoringIcon.setBackgroundResource(R.mipmap.monitoring);
                contentBinding.monitoringText.setTextColor(getResources().getColor(R.color.text_selected));
                break;

            case 2:
                contentBinding.warningIcon.setBackgroundResource(R.mipmap.warning);
                contentBinding.warningText.setTextColor(getResources().getColor(R.color.text_selected));
                break;

            case 3:
                contentBinding.mineIcon.setBackgroundResource(R.mipmap.mine);
                contentBinding.mineText.setTextColor(getResources().getColor(R.color.text_selected));
                break;

            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Each bar item maps to a fixed pager index: main 0, monitoring 1, warning 2, mine 3.
        // setCurrentItem fires onPageSelected when the page actually changes.
        switch (v.getId()) {
            case R.id.main:
                contentBinding.viewPager.setCurrentItem(0);
                break;

            case R.id.monitoring:
                contentBinding.viewPager.setCurrentItem(1);
                break;

            case R.id.warning:
                contentBinding.viewPager.setCurrentItem(2);
                break;

            case R.id.mine:
                contentBinding.viewPager.setCurrentItem(3);
                break;
        }
    }
}
