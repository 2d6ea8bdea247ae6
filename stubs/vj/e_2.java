package vj;

/** RxJava 2's MaybeDoOnEvent under its shortened name: the callback gets the value or the error (both null on completion). */
public final class e_2<T> extends lj.l_2<T> {
    private final io.reactivex.Maybe<T> d;

    public e_2(io.reactivex.MaybeSource<T> source, io.reactivex.functions.BiConsumer<? super T, ? super Throwable> onEvent) {
        this.d = io.reactivex.Maybe.wrap(source).doOnEvent(onEvent);
    }

    @Override
    protected void subscribeActual(io.reactivex.MaybeObserver<? super T> observer) {
        d.subscribe(observer);
    }
}
