package lj;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/** RxJava 2's SingleObserver under its shortened name: c subscribes, a takes the error. */
public interface y_2<T> extends SingleObserver<T> {
    void c(nj.b_2 d);

    void a(Throwable e);

    @Override
    default void onSubscribe(Disposable d) {
        c(nj.b_2.of(d));
    }

    @Override
    default void onError(Throwable e) {
        a(e);
    }

    /** The library's observer as this type (the same object when it is one already). */
    @SuppressWarnings("unchecked")
    static <T> y_2<T> of(SingleObserver<T> o) {
        if (o instanceof y_2) return (y_2<T>) o;
        return new y_2<T>() {
            @Override
            public void c(nj.b_2 d) {
                o.onSubscribe(d);
            }

            @Override
            public void a(Throwable e) {
                o.onError(e);
            }

            @Override
            public void onSuccess(T t) {
                o.onSuccess(t);
            }
        };
    }
}
