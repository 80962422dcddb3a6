// Stand-in for RxJava 3's io.reactivex.rxjava3.core.Observable as RxPermissions' callers
// subscribe to it (a = subscribe), built on the served RxJava 3 Observable. Part of the
// RxPermissions stand-in (d9.b_2): plain.
package v9;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class c_2<T> {
  private final Observable<T> source;

  public c_2(Observable<T> source) {
    this.source = source;
  }

  /** subscribe */
  public void a(final e_2<? super T> observer) {
    source.subscribe(new Observer<T>() {
      @Override
      public void onSubscribe(final Disposable d) {
        observer.b(new w9.a_2() {
          @Override
          public void dispose() {
            d.dispose();
          }

          @Override
          public boolean isDisposed() {
            return d.isDisposed();
          }
        });
      }

      @Override
      public void onNext(T value) {
        observer.e(value);
      }

      @Override
      public void onError(Throwable error) {
        observer.d(error);
      }

      @Override
      public void onComplete() {
        observer.onComplete();
      }
    });
  }

  public void subscribe(e_2<? super T> observer) {
    a(observer);
  }
}
