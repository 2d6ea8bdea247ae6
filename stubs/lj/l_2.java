package lj;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;

/**
 * RxJava 2's Maybe under its shortened name. It is an io.reactivex.Maybe; of() takes the
 * library's in.
 */
public abstract class l_2<T> extends Maybe<T> implements n_2<T> {

    @SuppressWarnings("unchecked")
    public static <T> l_2<T> of(MaybeSource<T> source) {
        if (source instanceof l_2) return (l_2<T>) source;
        return new l_2<T>() {
            @Override
            protected void subscribeActual(MaybeObserver<? super T> observer) {
                source.subscribe(observer);
            }
        };
    }

    @Override
    public void a(m_2<? super T> observer) {
        subscribe(observer);
    }

    public static <T> l_2<T> f(T item) {
        return of(Maybe.just(item));
    }

    /** doOnSubscribe: the consumer gets the subscription first. */
    public final l_2<T> c(io.reactivex.functions.Consumer<? super nj.b_2> onSubscribe) {
        return of(doOnSubscribe(d -> onSubscribe.accept(nj.b_2.of(d))));
    }

    /** doOnSuccess. */
    public final l_2<T> d(io.reactivex.functions.Consumer<? super T> onSuccess) {
        return of(doOnSuccess(onSuccess));
    }

    /** filter. */
    public final l_2<T> e(io.reactivex.functions.Predicate<? super T> predicate) {
        return of(filter(predicate));
    }

    /** map. */
    public final <R> l_2<R> g(io.reactivex.functions.Function<? super T, ? extends R> mapper) {
        return of(map(mapper));
    }

    /** observeOn. */
    public final l_2<T> h(io.reactivex.Scheduler scheduler) {
        return of(observeOn(scheduler));
    }

    /** subscribeOn. */
    public final l_2<T> k(io.reactivex.Scheduler scheduler) {
        return of(subscribeOn(scheduler));
    }

    /** subscribe(onSuccess, onError, onComplete). */
    public final nj.b_2 i(io.reactivex.functions.Consumer<? super T> onSuccess,
                          io.reactivex.functions.Consumer<? super Throwable> onError,
                          io.reactivex.functions.Action onComplete) {
        return nj.b_2.of(subscribe(onSuccess, onError, onComplete));
    }
}
