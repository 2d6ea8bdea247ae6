package lj;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

/** RxJava 2's CompletableObserver under its shortened name: c subscribes, a takes an error. */
public interface c_2 extends CompletableObserver {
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

    static c_2 of(CompletableObserver o) {
        if (o instanceof c_2) return (c_2) o;
        return new c_2() {
            @Override
            public void c(nj.b_2 d) {
                o.onSubscribe(d);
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
