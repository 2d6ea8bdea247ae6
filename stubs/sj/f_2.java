package sj;

import io.reactivex.internal.observers.BlockingMultiObserver;

/** RxJava 2's BlockingMultiObserver under its shortened name: b() waits for the value (blockingGet). */
public final class f_2<T> implements lj.m_2<T> {
    private final BlockingMultiObserver<T> d = new BlockingMultiObserver<>();

    @Override
    public void c(nj.b_2 disposable) {
        d.onSubscribe(disposable);
    }

    @Override
    public void a(Throwable e) {
        d.onError(e);
    }

    @Override
    public void onSuccess(T t) {
        d.onSuccess(t);
    }

    @Override
    public void onComplete() {
        d.onComplete();
    }

    public T b() {
        return d.blockingGet();
    }
}
