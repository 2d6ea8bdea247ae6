package lj;

/**
 * RxJava 2's SingleEmitter under its shortened name: onSuccess emits, a tries to fail (false when
 * the error could not be delivered), e tells whether it is disposed.
 */
public interface x_2<T> {
    void onSuccess(T value);

    boolean a(Throwable error);

    boolean e();
}
