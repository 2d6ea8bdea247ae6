package uj;

/**
 * RxJava 2's FlowableZip under its shortened name: the sources (the array, or else the iterable)
 * zipped through the zipper.
 */
public final class n0_2<T, R> extends lj.g_2<R> {
    private final io.reactivex.Flowable<R> d;

    public n0_2(org.reactivestreams.Publisher<? extends T>[] sources,
            Iterable<? extends org.reactivestreams.Publisher<? extends T>> sourcesIterable,
            io.reactivex.functions.Function<? super Object[], ? extends R> zipper, int bufferSize, boolean delayError) {
        this.d = sources != null
                ? io.reactivex.Flowable.zipArray(zipper, delayError, bufferSize, sources)
                : io.reactivex.Flowable.zipIterable(sourcesIterable, zipper, delayError, bufferSize);
    }

    @Override
    protected void subscribeActual(org.reactivestreams.Subscriber<? super R> subscriber) {
        d.subscribe(subscriber);
    }
}
