// Stand-in for RxJava 3's io.reactivex.rxjava3.core.Observer as RxPermissions' callers implement
// it, under its obfuscated name (b = onSubscribe, e = onNext, d = onError). One caller implements
// the obfuscated names, another the real ones; each pair is joined here. Part of the
// RxPermissions stand-in (d9.b_2): plain.
package v9;

public interface e_2<T> {
  /** onSubscribe */
  default void b(w9.a_2 d) {
    onSubscribe(d);
  }

  default void onSubscribe(w9.a_2 d) {
  }

  /** onNext */
  default void e(T value) {
    onNext(value);
  }

  default void onNext(T value) {
  }

  /** onError */
  default void d(Throwable error) {
    onError(error);
  }

  default void onError(Throwable error) {
  }

  void onComplete();
}
