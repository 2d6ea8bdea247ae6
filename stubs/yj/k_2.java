package yj;

/** RxJava 2's SingleDoOnSuccess under its shortened name: the consumer sees the value first. */
public final class k_2<T> extends lj.w_2<T> {
    private final io.reactivex.Single<T> d;

    public k_2(io.reactivex.SingleSource<T> source, io.reactivex.functions.Consumer<? super T> onSuccess) {
        this.d = io.reactivex.Single.wrap(source).doOnSuccess(onSuccess);
    }

    @Override
    protected void subscribeActual(io.reactivex.SingleObserver<? super T> observer) {
        d.subscribe(observer);
    }
}
