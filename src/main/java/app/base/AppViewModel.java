/*
 * A view model bound to the Application, adding nothing to AndroidViewModel.
 */
package app.base;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

public class AppViewModel extends AndroidViewModel {
  public AppViewModel(Application application) {
    super(application);
  }
}
