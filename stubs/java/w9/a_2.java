// Stand-in for RxJava 3's io.reactivex.rxjava3.disposables.Disposable as RxPermissions' callers
// see it, under its obfuscated name. Part of the RxPermissions stand-in (d9.b_2): plain.
package w9;

public interface a_2 extends io.reactivex.rxjava3.disposables.Disposable {
}
