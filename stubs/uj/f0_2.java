package uj;

/**
 * RxJava 2's FlowableSingleSingle under its shortened name: the flowable's only item, or the
 * default item (with none, a NoSuchElementException) when it ends empty.
 */
public final class f0_2<T> extends lj.w_2<T> {
    private final io.reactivex.Single<T> d;

    public f0_2(org.reactivestreams.Publisher<T> source, T defaultItem) {
        io.reactivex.Flowable<T> flowable = io.reactivex.Flowable.fromPublisher(source);
        this.d = defaultItem == null ? flowable.singleOrError() : flowable.single(defaultItem);
    }

    @Override
    protected void subscribeActual(io.reactivex.SingleObserver<? super T> observer) {
        d.subscribe(observer);
    }
}
