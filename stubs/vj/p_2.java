package vj;

/** RxJava 2's MaybeFilter under its shortened name. */
public final class p_2<T> extends lj.l_2<T> {
    private final io.reactivex.Maybe<T> d;

    public p_2(io.reactivex.MaybeSource<T> source, io.reactivex.functions.Predicate<? super T> predicate) {
        this.d = io.reactivex.Maybe.wrap(source).filter(predicate);
    }

    @Override
    protected void subscribeActual(io.reactivex.MaybeObserver<? super T> observer) {
        d.subscribe(observer);
    }
}
