package app.base;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

public class BaseViewModel extends AndroidViewModel {
  public BaseViewModel(Application application) {
    super(application);
  }

  public i9.a_2 disposables;

  /**
   * Created on first add, so onCleared skips it when nothing was added.
   */
  public void addDisposable(i9.b_2 disposable) {
    if (disposables == null) disposables = new i9.a_2();
    disposables.b(disposable);
  }
  @Override
  public void onCleared() {
    super.onCleared();
    if (disposables != null && !disposables.g()) disposables.e();
  }
}
