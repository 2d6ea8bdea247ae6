package yj;

/** RxJava 2's SingleDoOnSubscribe under its shortened name: the consumer gets the subscription first. */
public final class j_2<T> extends lj.w_2<T> {
    private final io.reactivex.Single<T> d;

    public j_2(io.reactivex.SingleSource<T> source, io.reactivex.functions.Consumer<? super nj.b_2> onSubscribe) {
        this.d = io.reactivex.Single.wrap(source).doOnSubscribe(d -> onSubscribe.accept(nj.b_2.of(d)));
    }

    @Override
    protected void subscribeActual(io.reactivex.SingleObserver<? super T> observer) {
        d.subscribe(observer);
    }
}
