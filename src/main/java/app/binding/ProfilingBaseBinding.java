package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ai.aiaudiovideoeva.bean.DataProfilingBean;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.viewmodel.AlarmViewModel;
import me.jingbin.library.ByRecyclerView;

/**
 * Root of a screen with a collapsing app bar, a pie chart, a list and three included layouts. The
 * included layouts' bindings are exposed as fields.
 */
public abstract class ProfilingBaseBinding extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final FragmentMainIncludeBinding includeMainInclude3;
    public final FragmentMainInclude2Binding include1;
    public final FragmentMainInclude3Binding include2;
    public final PieChart pieChart;
    public final TextView welcomeText;
    public final ByRecyclerView deviceList;
    public final CollapsingToolbarLayout toolbarLayout;
    /** The three included sections under the names the dashboard reads them by. */
    public final FragmentMainIncludeBinding trendLayout;
    public final FragmentMainInclude2Binding groupLayout;
    public final FragmentMainInclude3Binding topFiveLayout;
    /**
     * No setter marks this dirty. It reaches includeMainInclude3 only on a pass where bit 4 or 32
     * is set.
     */
    public DataProfilingBean profilingBean;
    public AlarmViewModel viewModel;

    public ProfilingBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, FragmentMainIncludeBinding includeMainInclude3, FragmentMainInclude2Binding include1, FragmentMainInclude3Binding include2, PieChart homePie, TextView homeUserName, ByRecyclerView mainHomeRl, CollapsingToolbarLayout toolbarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.includeMainInclude3 = includeMainInclude3;
        this.include1 = include1;
        this.include2 = include2;
        this.pieChart = homePie;
        this.welcomeText = homeUserName;
        this.deviceList = mainHomeRl;
        this.toolbarLayout = toolbarLayout;
        this.trendLayout = includeMainInclude3;
        this.groupLayout = include1;
        this.topFiveLayout = include2;
    }

    public abstract void setViewModel(AlarmViewModel vm);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (7 == variableId) {
            setViewModel((AlarmViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
