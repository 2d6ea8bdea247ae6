package yj;

/** RxJava 2's SingleDoOnError under its shortened name: the consumer sees the error first. */
public final class i_2<T> extends lj.w_2<T> {
    private final io.reactivex.Single<T> d;

    public i_2(io.reactivex.SingleSource<T> source, io.reactivex.functions.Consumer<? super Throwable> onError) {
        this.d = io.reactivex.Single.wrap(source).doOnError(onError);
    }

    @Override
    protected void subscribeActual(io.reactivex.SingleObserver<? super T> observer) {
        d.subscribe(observer);
    }
}
