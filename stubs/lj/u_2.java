package lj;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/** RxJava 2's Observer under its shortened name: c subscribes, f takes a value, a an error. */
public interface u_2<T> extends Observer<T> {
    void c(nj.b_2 d);

    void f(T t);

    void a(Throwable e);

    @Override
    default void onSubscribe(Disposable d) {
        c(nj.b_2.of(d));
    }

    @Override
    default void onNext(T t) {
        f(t);
    }

    @Override
    default void onError(Throwable e) {
        a(e);
    }

    /** The library's observer as this type (the same object when it is one already). */
    @SuppressWarnings("unchecked")
    static <T> u_2<T> of(Observer<T> o) {
        if (o instanceof u_2) return (u_2<T>) o;
        return new u_2<T>() {
            @Override
            public void c(nj.b_2 d) {
                o.onSubscribe(d);
            }

            @Override
            public void f(T t) {
                o.onNext(t);
            }

            @Override
            public void a(Throwable e) {
                o.onError(e);
            }

            @Override
            public void onComplete() {
                o.onComplete();
            }
        };
    }
}
