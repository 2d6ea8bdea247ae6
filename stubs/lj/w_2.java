package lj;

import io.reactivex.Scheduler;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function3;

import java.util.concurrent.TimeUnit;

/**
 * RxJava 2's Single under its shortened name. It is an io.reactivex.Single; of() takes the
 * library's in. Subclasses override subscribeActual, or y with the shortened observer. Each
 * shortened member hands on to the library's.
 */
public abstract class w_2<T> extends Single<T> implements a0_2<T> {

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected void subscribeActual(SingleObserver<? super T> observer) {
        y(y_2.of((SingleObserver) observer));
    }

    public void y(y_2<? super T> observer) {
        throw new UnsupportedOperationException("subscribeActual or y must be overridden");
    }

    @Override
    public void a(y_2<? super T> observer) {
        subscribe(observer);
    }

    @SuppressWarnings("unchecked")
    public static <T> w_2<T> of(SingleSource<T> source) {
        if (source instanceof w_2) return (w_2<T>) source;
        return new w_2<T>() {
            @Override
            protected void subscribeActual(SingleObserver<? super T> observer) {
                source.subscribe(observer);
            }
        };
    }

    public static <T> w_2<T> o(ObservableSource<? extends T> source) {
        return of(Single.fromObservable(source));
    }

    public static <T> w_2<T> p(T item) {
        return of(Single.just(item));
    }

    public static w_2<Long> C(long delay, TimeUnit unit) {
        return of(Single.timer(delay, unit));
    }

    public static w_2<Long> D(long delay, TimeUnit unit, Scheduler scheduler) {
        return of(Single.timer(delay, unit, scheduler));
    }

    public static <T1, T2, R> w_2<R> H(SingleSource<? extends T1> first, SingleSource<? extends T2> second,
                                       BiFunction<? super T1, ? super T2, ? extends R> zipper) {
        return of(Single.zip(first, second, zipper));
    }

    public static <T1, T2, T3, R> w_2<R> G(SingleSource<? extends T1> first, SingleSource<? extends T2> second,
                                           SingleSource<? extends T3> third,
                                           Function3<? super T1, ? super T2, ? super T3, ? extends R> zipper) {
        return of(Single.zip(first, second, third, zipper));
    }

    public final w_2<T> z(Scheduler scheduler) {
        return of(subscribeOn(scheduler));
    }

    public final w_2<T> i(io.reactivex.functions.Consumer<? super Throwable> onError) {
        return of(doOnError(onError));
    }

    public final w_2<T> h(io.reactivex.functions.Action onFinally) {
        return of(doFinally(onFinally));
    }

    public final w_2<T> k(io.reactivex.functions.Consumer<? super T> onSuccess) {
        return of(doOnSuccess(onSuccess));
    }

    /** doOnSubscribe: the consumer gets the subscription's disposable. */
    public final w_2<T> j(io.reactivex.functions.Consumer<? super nj.b_2> onSubscribe) {
        return of(doOnSubscribe(d -> onSubscribe.accept(nj.b_2.of(d))));
    }

    public final w_2<T> t(io.reactivex.functions.Function<Throwable, ? extends T> valueSupplier) {
        return of(onErrorReturn(valueSupplier));
    }

    public final w_2<T> u(T value) {
        return of(onErrorReturnItem(value));
    }

    public final <R> w_2<R> l(io.reactivex.functions.Function<? super T, ? extends SingleSource<? extends R>> mapper) {
        return of(flatMap(mapper));
    }

    public final <R> o_2<R> n(io.reactivex.functions.Function<? super T, ? extends ObservableSource<? extends R>> mapper) {
        return o_2.of(flatMapObservable(mapper));
    }

    public final g_2<T> E() {
        return g_2.of(toFlowable());
    }

    public final o_2<T> F() {
        return o_2.of(toObservable());
    }

    public final nj.b_2 w() {
        return nj.b_2.of(subscribe());
    }

    public final a_2 m(io.reactivex.functions.Function<? super T, ? extends io.reactivex.CompletableSource> mapper) {
        return a_2.of(flatMapCompletable(mapper));
    }

    public final <R> w_2<R> q(io.reactivex.functions.Function<? super T, ? extends R> mapper) {
        return of(map(mapper));
    }

    public final w_2<T> r(Scheduler scheduler) {
        return of(observeOn(scheduler));
    }

    /** The handler gets the errors as a g_2. */
    public final w_2<T> v(io.reactivex.functions.Function<? super g_2<Throwable>,
            ? extends org.reactivestreams.Publisher<?>> handler) {
        return of(retryWhen(errors -> handler.apply(g_2.of(errors))));
    }

    /** timeout: fails with a TimeoutException when no value comes within the time given. */
    public final w_2<T> A(long timeout, TimeUnit unit) {
        return of(timeout(timeout, unit));
    }

    /** delay: the value comes after the time given. */
    public final w_2<T> d(long time, TimeUnit unit) {
        return of(delay(time, unit));
    }

    public final nj.b_2 x(io.reactivex.functions.Consumer<? super T> onSuccess,
                          io.reactivex.functions.Consumer<? super Throwable> onError) {
        return nj.b_2.of(subscribe(onSuccess, onError));
    }
}
