package uj;

/**
 * RxJava 2's FlowableElementAtSingle under its shortened name: the item at index, or the default
 * item (with none, a NoSuchElementException) when the flowable ends before it.
 */
public final class e_2<T> extends lj.w_2<T> {
    private final io.reactivex.Single<T> d;

    public e_2(org.reactivestreams.Publisher<T> source, long index, T defaultItem) {
        io.reactivex.Flowable<T> flowable = io.reactivex.Flowable.fromPublisher(source);
        this.d = defaultItem == null ? flowable.elementAtOrError(index) : flowable.elementAt(index, defaultItem);
    }

    @Override
    protected void subscribeActual(io.reactivex.SingleObserver<? super T> observer) {
        d.subscribe(observer);
    }
}
