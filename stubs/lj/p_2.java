package lj;

import io.reactivex.functions.Cancellable;

/**
 * RxJava 2's ObservableEmitter under its shortened name: f emits, a tries to fail (false when the
 * error could not be delivered), c sets the cancellable, e tells whether it is disposed. It is the library's
 * ObservableEmitter too, so it is handed on where the library's type is taken.
 */
public interface p_2<T> extends io.reactivex.ObservableEmitter<T> {
    void f(T value);

    boolean a(Throwable error);

    void c(Cancellable cancellable);

    boolean e();

    void onComplete();
}
