/*
 * Declares the statistics screen's views and its two bound variables, a ResultStatisitcsBean
 * holding counts and a GroupBean. setVariable routes each variable id to its abstract setter. The
 * generated subclass implements each setter by storing the value and marking its own dirty bit.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ai.aiaudiovideoeva.bean.GroupBean;
import com.ai.aiaudiovideoeva.bean.ResultStatisitcsBean;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;

public abstract class StatisticsBaseBinding extends ViewDataBinding {

    public final TextView allCount;
    public final TextView createDate;
    public final TextView dayCount;
    public final TextView deptName;
    public final TextView imei;
    public final LineChart lineChart;
    public final TextView monthCount;
    public final TextView month;
    public final PieChart pieChart;
    public final TextView name;
    public final LinearLayout server;
    public final TextView status;
    public final TextView week;
    public final TextView year;
    /**
     * Both variables are written only through the subclass setters; this class never reads them.
     */
    public ResultStatisitcsBean statisticsBean;
    public GroupBean groupBean;

    public StatisticsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 TextView name, TextView imei,
                                 TextView deptName, LineChart lineChart,
                                 TextView status, TextView monthTab,
                                 PieChart pieChart, LinearLayout server,
                                 TextView createDate, TextView monthCount,
                                 TextView dayCount, TextView allCount,
                                 TextView weekTab, TextView yearTab) {
        super(_bindingComponent, _root, _localFieldCount);
        this.name = name;
        this.imei = imei;
        this.deptName = deptName;
        this.lineChart = lineChart;
        this.status = status;
        // The tab views arrive under the parameter names monthTab, weekTab and yearTab and are
        // stored as month, week and year.
        this.month = monthTab;
        this.pieChart = pieChart;
        this.server = server;
        this.createDate = createDate;
        this.monthCount = monthCount;
        this.dayCount = dayCount;
        this.allCount = allCount;
        this.week = weekTab;
        this.year = yearTab;
    }

    public abstract void setStatisticsBean(ResultStatisitcsBean statisticsBean);

    public abstract void setGroupBean(GroupBean groupBean);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 2 selects the statistics bean and id 13 the group bean. A non-null value of the wrong
        // type fails the cast, and any other id returns false so the caller knows it was not
        // handled.
        if (2 == variableId) {
            setStatisticsBean((ResultStatisitcsBean) variable);
        } else if (13 == variableId) {
            setGroupBean((GroupBean) variable);
        } else {
            return false;
        }
        return true;
    }
}
