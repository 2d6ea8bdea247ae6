package vj;

/** RxJava 2's MaybeOnErrorComplete under its shortened name: an error that passes the predicate completes instead. */
public final class r_2<T> extends lj.l_2<T> {
    private final io.reactivex.Maybe<T> d;

    public r_2(io.reactivex.MaybeSource<T> source, io.reactivex.functions.Predicate<? super Throwable> predicate) {
        this.d = io.reactivex.Maybe.wrap(source).onErrorComplete(predicate);
    }

    @Override
    protected void subscribeActual(io.reactivex.MaybeObserver<? super T> observer) {
        d.subscribe(observer);
    }
}
