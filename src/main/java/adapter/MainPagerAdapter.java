package adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.home.AlarmHomeFragment;
import app.home.MineFragment;
import app.home.MonitoringFragment;
import app.home.WarningListFragment;

/**
 * The four pages of MainActivity, in its tab order: main, monitoring, warning, mine. The fragments
 * load on setUserVisibleHint, so the adapter keeps that behaviour.
 */
public class MainPagerAdapter extends FragmentPagerAdapter {
    public MainPagerAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new AlarmHomeFragment();
            case 1:
                return new MonitoringFragment();
            case 2:
                return new WarningListFragment();
            default:
                return new MineFragment();
        }
    }

    @Override
    public int getCount() {
        return 4;
    }
}
