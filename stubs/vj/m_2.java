package vj;

/** RxJava 2's MaybeFromCallable under its shortened name: emits the callable's value on subscribe. */
public final class m_2<T> extends lj.l_2<T> {
    private final io.reactivex.Maybe<T> d;

    public m_2(java.util.concurrent.Callable<? extends T> callable) {
        this.d = io.reactivex.Maybe.fromCallable(callable);
    }

    @Override
    protected void subscribeActual(io.reactivex.MaybeObserver<? super T> observer) {
        d.subscribe(observer);
    }
}
