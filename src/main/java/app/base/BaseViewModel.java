/*
 * Android view model that collects Rx subscriptions through addDisposable, creating the container
 * on first add, and disposes them in onCleared when its owner no longer needs it.
 */
package app.base;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

public class BaseViewModel extends AndroidViewModel {
  public BaseViewModel(Application application) {
    super(application);
  }

  public io.reactivex.disposables.CompositeDisposable disposables;

  public void addDisposable(io.reactivex.disposables.Disposable disposable) {
    if (disposables == null) disposables = new io.reactivex.disposables.CompositeDisposable();
    disposables.add(disposable);
  }
  @Override
  public void onCleared() {
    super.onCleared();
    if (disposables != null && !disposables.isDisposed()) disposables.dispose();
  }
}
