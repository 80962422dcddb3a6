/*
 * Holds the main screen's views as final fields, which a subclass supplies once through the
 * constructor after finding them in the layout; nothing is observed and there are no binding
 * expressions.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

/**
 * Views of the main screen (layout activity_main): the page pager and the four bottom tabs, each
 * an icon above a text. It binds no variable.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout main;
    @NonNull
    public final ImageView mainIcon;
    @NonNull
    public final TextView mainText;
    @NonNull
    public final LinearLayout mine;
    @NonNull
    public final ImageView mineIcon;
    @NonNull
    public final TextView mineText;
    @NonNull
    public final LinearLayout monitoring;
    @NonNull
    public final ImageView monitoringIcon;
    @NonNull
    public final TextView monitoringText;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final LinearLayout warning;
    @NonNull
    public final ImageView warningIcon;
    @NonNull
    public final TextView warningText;

    /**
     * Parameters run in name order, not tab order, so a subclass must pass the views in exactly
     * this sequence.
     */
    public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout main
        , ImageView mainIcon
        , TextView mainText
        , LinearLayout mine
        , ImageView mineIcon
        , TextView mineText
        , LinearLayout monitoring
        , ImageView monitoringIcon
        , TextView monitoringText
        , ViewPager viewPager
        , LinearLayout warning
        , ImageView warningIcon
        , TextView warningText
        ) {
        // _localFieldCount is passed through to ViewDataBinding, which sizes its table of observed
        // fields from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.main = main;
        this.mainIcon = mainIcon;
        this.mainText = mainText;
        this.mine = mine;
        this.mineIcon = mineIcon;
        this.mineText = mineText;
        this.monitoring = monitoring;
        this.monitoringIcon = monitoringIcon;
        this.monitoringText = monitoringText;
        this.viewPager = viewPager;
        this.warning = warning;
        this.warningIcon = warningIcon;
        this.warningText = warningText;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is declared for this layout, so every id is refused with false.
        return false;
    }
}
