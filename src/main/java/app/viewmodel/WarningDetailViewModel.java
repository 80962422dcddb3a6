package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.api.ApiManager;
import app.base.BaseViewModel;
import com.ai.aiaudiovideoeva.bean.GroupBean;
import com.ai.aiaudiovideoeva.bean.WarningDetailBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Holds the group field, which nothing in this class fills or reads, and a warning's detail.
 */
public class WarningDetailViewModel extends BaseViewModel {
    public GroupBean group;
    public MutableLiveData<WarningDetailBean> warningDetail = new MutableLiveData<>();

    public WarningDetailViewModel(Application application) {
        super(application);
    }

    /**
     * Posts the warning with this id to warningDetail; a refusal leaves it unset.
     */
    public void loadWarningDetail(int id) {
        addDisposable(ApiManager.ValidateService.getInstance().getWarningDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    if (value.getCode().equals("0")) {
                        warningDetail.setValue(value.getData());
                    }
                }, error -> {
                }));
    }
}
