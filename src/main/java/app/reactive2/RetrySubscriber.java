package app.reactive2;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;

/**
 * Subscribes to a stream that is resubscribed as its retry policy (app.retry's handlers) signals.
 * Items and a final error go nowhere here: the callers put their own hooks (doOnEach) on the stream
 * they hand in, and the returned Disposable stops it.
 */
public final class RetrySubscriber<T> {

    private final Observable<T> source;
    private final Function<? super Observable<Throwable>, ? extends ObservableSource<?>> retryPolicy;

    @SuppressWarnings("unchecked")
    public RetrySubscriber(Observable<T> source, Function retryPolicy) {
        this.source = source;
        this.retryPolicy = retryPolicy;
    }

    /** Also the library's and the shortened disposable (nj.b_2), as the presenters' fields hold it. */
    public nj.b_2 subscribe() {
        return nj.b_2.of(source.retryWhen(retryPolicy).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer()));
    }
}
