/*
 * Declares the profiling screen's views, its three included sub-bindings and two variables, a
 * DataProfilingBean and an AlarmViewModel. Only the view model can be set through setVariable, and
 * ProfilingBinding forwards it to the group and top-five included bindings.
 */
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

public abstract class ProfilingBaseBinding extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final PieChart pieChart;
    public final TextView welcomeText;
    public final ByRecyclerView deviceList;
    public final CollapsingToolbarLayout toolbarLayout;
    /**
     * The included layouts are exposed as their own bindings, so their inner views are reached
     * through these fields.
     */
    public final FragmentMainIncludeBinding trendLayout;
    public final FragmentMainInclude2Binding groupLayout;
    public final FragmentMainInclude3Binding topFiveLayout;
    /**
     * No setter marks this dirty. It reaches trendLayout only on a pass where bit 4 or 32
     * is set.
     */
    public DataProfilingBean profilingBean;
    /**
     * Written by setViewModel in the subclass, which also marks it dirty.
     */
    public AlarmViewModel viewModel;

    public ProfilingBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, FragmentMainIncludeBinding trendLayout, FragmentMainInclude2Binding groupLayout, FragmentMainInclude3Binding topFiveLayout, PieChart homePie, TextView homeUserName, ByRecyclerView mainHomeRl, CollapsingToolbarLayout toolbarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.pieChart = homePie;
        this.welcomeText = homeUserName;
        this.deviceList = mainHomeRl;
        this.toolbarLayout = toolbarLayout;
        this.trendLayout = trendLayout;
        this.groupLayout = groupLayout;
        this.topFiveLayout = topFiveLayout;
    }

    public abstract void setViewModel(AlarmViewModel vm);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 7 is the view model; any other id returns false, so profilingBean cannot be
        // set this way.
        if (7 == variableId) {
            setViewModel((AlarmViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
