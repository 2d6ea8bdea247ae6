package lj;

import io.reactivex.Flowable;

import java.util.concurrent.TimeUnit;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

/**
 * RxJava 2's Flowable under its shortened name. It is an io.reactivex.Flowable; of() takes the
 * library's in. a_5 is the buffer size.
 */
public abstract class g_2<T> extends Flowable<T> {
    public static final int a_5 = Flowable.bufferSize();

    @SuppressWarnings("unchecked")
    public static <T> g_2<T> of(Publisher<T> source) {
        if (source instanceof g_2) return (g_2<T>) source;
        return new g_2<T>() {
            @Override
            protected void subscribeActual(Subscriber<? super T> subscriber) {
                source.subscribe(subscriber);
            }
        };
    }

    public static g_2<Long> r(long delay, TimeUnit unit) {
        return of(Flowable.timer(delay, unit));
    }

    public static <T> g_2<T> i(T item) {
        return of(Flowable.just(item));
    }

    public final <R> g_2<R> c(io.reactivex.FlowableTransformer<? super T, ? extends R> composer) {
        return of(compose(composer));
    }

    public final g_2<T> e(io.reactivex.functions.Consumer<? super T> onNext,
                          io.reactivex.functions.Consumer<? super Throwable> onError,
                          io.reactivex.functions.Action onComplete, io.reactivex.functions.Action onAfterTerminate) {
        return of(doOnNext(onNext).doOnError(onError).doOnComplete(onComplete).doAfterTerminate(onAfterTerminate));
    }

    public final nj.b_2 o(io.reactivex.functions.Consumer<? super T> onNext,
                          io.reactivex.functions.Consumer<? super Throwable> onError,
                          io.reactivex.functions.Action onComplete,
                          io.reactivex.functions.Consumer<? super org.reactivestreams.Subscription> onSubscribe) {
        return nj.b_2.of(subscribe(onNext, onError, onComplete, onSubscribe));
    }

    public final <R> g_2<R> g(io.reactivex.functions.Function<? super T, ? extends Publisher<? extends R>> mapper) {
        return of(flatMap(mapper));
    }

    public final g_2<T> l(long times) {
        return of(repeat(times));
    }

    public final g_2<T> m(long times, io.reactivex.functions.Predicate<? super Throwable> predicate) {
        return of(retry(times, predicate));
    }

    /** The handler gets the errors as a g_2. */
    public final g_2<T> n(io.reactivex.functions.Function<? super g_2<Throwable>, ? extends Publisher<?>> handler) {
        return of(retryWhen(errors -> handler.apply(of(errors))));
    }
}
