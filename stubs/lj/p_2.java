package lj;

import io.reactivex.functions.Cancellable;

/**
 * RxJava 2's ObservableEmitter under its shortened name: f emits, a tries to fail (false when the
 * error could not be delivered), c sets the cancellable, e tells whether it is disposed.
 */
public interface p_2<T> {
    void f(T value);

    boolean a(Throwable error);

    void c(Cancellable cancellable);

    boolean e();

    void onComplete();
}
