package app.viewmodel;

import android.app.Application;

import app.base.BaseViewModel;
import com.ai.aiaudiovideoeva.bean.GroupBean;

/**
 * Holds only the group field. Nothing in this class fills or reads it.
 */
public class WarningDetailViewModel extends BaseViewModel {
    public GroupBean group;

    public WarningDetailViewModel(Application application) {
        super(application);
    }
}
