package lj;

import io.reactivex.MaybeObserver;
import io.reactivex.disposables.Disposable;

/** RxJava 2's MaybeObserver under its shortened name: c subscribes, a takes an error. */
public interface m_2<T> extends MaybeObserver<T> {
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

    @SuppressWarnings("unchecked")
    static <T> m_2<T> of(MaybeObserver<T> o) {
        if (o instanceof m_2) return (m_2<T>) o;
        return new m_2<T>() {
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

            @Override
            public void onComplete() {
                o.onComplete();
            }
        };
    }
}
