package vj;

/** RxJava 2's MaybeDoFinally under its shortened name: the action runs once it ends or is disposed. */
public final class d_2<T> extends lj.l_2<T> {
    private final io.reactivex.Maybe<T> d;

    public d_2(io.reactivex.MaybeSource<T> source, io.reactivex.functions.Action onFinally) {
        this.d = io.reactivex.Maybe.wrap(source).doFinally(onFinally);
    }

    @Override
    protected void subscribeActual(io.reactivex.MaybeObserver<? super T> observer) {
        d.subscribe(observer);
    }
}
