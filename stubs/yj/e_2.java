package yj;

/** RxJava 2's SingleDoAfterSuccess under its shortened name: the consumer gets the value after the observer. */
public final class e_2<T> extends lj.w_2<T> {
    private final io.reactivex.Single<T> d;

    public e_2(io.reactivex.SingleSource<T> source, io.reactivex.functions.Consumer<? super T> onAfterSuccess) {
        this.d = io.reactivex.Single.wrap(source).doAfterSuccess(onAfterSuccess);
    }

    @Override
    protected void subscribeActual(io.reactivex.SingleObserver<? super T> observer) {
        d.subscribe(observer);
    }
}
