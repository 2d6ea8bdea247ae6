package lj;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.concurrent.TimeUnit;

/**
 * RxJava 2's Observable under its shortened name. It is an io.reactivex.Observable, so a value of
 * this type goes wherever the library's type is taken; of() takes the library's in. Subclasses
 * subscribe their observer in l0. Each shortened operator hands on to the library's.
 */
public abstract class o_2<T> extends Observable<T> implements s_2<T> {

    public abstract void l0(u_2<? super T> observer);

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected void subscribeActual(Observer<? super T> observer) {
        l0(u_2.of((Observer) observer));
    }

    @Override
    public void g(u_2<? super T> observer) {
        subscribe(observer);
    }

    /** The library's observable (or any source) as this type. */
    @SuppressWarnings("unchecked")
    public static <T> o_2<T> of(ObservableSource<T> source) {
        if (source instanceof o_2) return (o_2<T>) source;
        return new o_2<T>() {
            @Override
            public void l0(u_2<? super T> observer) {
                source.subscribe(observer);
            }
        };
    }

    // Factories

    public static <T> o_2<T> Q(T item) {
        return of(Observable.just(item));
    }

    public static o_2<Long> t0(long delay, TimeUnit unit) {
        return of(Observable.timer(delay, unit));
    }

    public static o_2<Long> M(long initialDelay, long period, TimeUnit unit) {
        return of(Observable.interval(initialDelay, period, unit));
    }

    public static o_2<Long> O(long period, TimeUnit unit) {
        return of(Observable.interval(period, unit));
    }

    @SafeVarargs
    public static <T> o_2<T> K(T... items) {
        return of(Observable.fromArray(items));
    }

    public static <T> o_2<T> L(Iterable<? extends T> items) {
        return of(Observable.fromIterable(items));
    }

    public static <T1, T2, R> o_2<R> i(ObservableSource<? extends T1> first, ObservableSource<? extends T2> second,
                                       BiFunction<? super T1, ? super T2, ? extends R> combiner) {
        return of(Observable.combineLatest(first, second, combiner));
    }

    public static <T> o_2<T> U(ObservableSource<? extends T> first, ObservableSource<? extends T> second,
                               ObservableSource<? extends T> third) {
        return of(Observable.merge(first, second, third));
    }

    public static <T> o_2<T> S(Iterable<? extends ObservableSource<? extends T>> sources) {
        return of(Observable.merge(sources));
    }

    public static o_2<Long> P(long period, TimeUnit unit, Scheduler scheduler) {
        return of(Observable.interval(period, unit, scheduler));
    }

    public static <T> o_2<T> T(ObservableSource<? extends T> first, ObservableSource<? extends T> second) {
        return of(Observable.merge(first, second));
    }

    public static <T1, T2, R> o_2<R> w0(ObservableSource<? extends T1> first, ObservableSource<? extends T2> second,
                                        BiFunction<? super T1, ? super T2, ? extends R> zipper) {
        return of(Observable.zip(first, second, zipper));
    }

    public static o_2<Long> N(long initialDelay, long period, TimeUnit unit, Scheduler scheduler) {
        return of(Observable.interval(initialDelay, period, unit, scheduler));
    }

    // Operators

    public final o_2<T> W(Scheduler scheduler) {
        return of(observeOn(scheduler));
    }

    public final o_2<T> m0(Scheduler scheduler) {
        return of(subscribeOn(scheduler));
    }

    public final o_2<T> h0(long count) {
        return of(skip(count));
    }

    public final o_2<T> A(Consumer<? super nj.b_2> onSubscribe) {
        return of(doOnSubscribe(d -> onSubscribe.accept(nj.b_2.of(d))));
    }

    public final o_2<T> k(Action onFinally) {
        return of(doFinally(onFinally));
    }

    /** compose: k follows combineLatest (i) in the shortened names, and the tree's transformers (t_2) are handed to it. */
    public final <R> o_2<R> k(t_2<T, R> transformer) {
        return of(compose(transformer));
    }

    public final o_2<T> x(Action onFinally) {
        return of(doFinally(onFinally));
    }

    public final o_2<T> q(long delay, TimeUnit unit) {
        return of(delay(delay, unit));
    }

    /** distinct by a key: t comes between q (delay) and u (distinctUntilChanged). */
    public final o_2<T> s() {
        return of(distinct());
    }

    public final <K> o_2<T> t(Function<? super T, K> keySelector) {
        return of(distinct(keySelector));
    }

    /** flatMapCompletable: H follows F (flatMap). */
    public final a_2 H(Function<? super T, ? extends io.reactivex.CompletableSource> mapper) {
        return a_2.of(flatMapCompletable(mapper));
    }

    /** debounce: o comes before p (defaultIfEmpty) and q (delay) in the shortened names. */
    public final o_2<T> o(long timeout, TimeUnit unit) {
        return of(debounce(timeout, unit));
    }

    /** onErrorReturn: an error ends the stream with the item the function makes of it (Z comes just before a0). */
    public final o_2<T> Z(Function<? super Throwable, ? extends T> valueSupplier) {
        return of(onErrorReturn(valueSupplier));
    }

    /** onErrorReturnItem: an error ends the stream with this item. */
    public final o_2<T> a0(T item) {
        return of(onErrorReturnItem(item));
    }

    public final o_2<T> p(T defaultItem) {
        return of(defaultIfEmpty(defaultItem));
    }

    public final o_2<T> y(Action onDispose) {
        return of(doOnDispose(onDispose));
    }

    public final o_2<T> u() {
        return of(distinctUntilChanged());
    }

    public final w_2<T> E() {
        return w_2.of(firstOrError());
    }

    /** firstElement */
    public final l_2<T> D() {
        return l_2.of(firstElement());
    }

    /** share: one upstream subscription for all observers while any is subscribed. */
    public final o_2<T> f0() {
        return of(share());
    }

    /** toFlowable, the strategy given by its place in BackpressureStrategy (MISSING, ERROR, BUFFER, DROP, LATEST). */
    public final g_2<T> u0(int strategy) {
        return g_2.of(toFlowable(io.reactivex.BackpressureStrategy.values()[strategy]));
    }

    public final w_2<java.util.List<T>> v0() {
        return w_2.of(toList());
    }

    /** singleOrError: the only item, or an error. */
    public final w_2<T> g0() {
        return w_2.of(singleOrError());
    }

    /** filter, under the name the order-cancel hub calls. */
    public final o_2<T> w(Predicate<? super T> predicate) {
        return of(filter(predicate));
    }

    /** distinctUntilChanged by a key, under the same name: ImGoingStartFlow and BaseSubscriber hand it a key function. */
    public final <K> o_2<T> w(Function<? super T, K> keySelector) {
        return of(distinctUntilChanged(keySelector));
    }

    public final <R> o_2<R> R(Function<? super T, ? extends R> mapper) {
        return of(map(mapper));
    }

    public final <R> o_2<R> F(Function<? super T, ? extends ObservableSource<? extends R>> mapper, boolean delayErrors,
                              int maxConcurrency) {
        return of(flatMap(mapper, delayErrors, maxConcurrency));
    }

    /** flatMap; a mapper that gives a Single (GpsPackPresenter's HTTP error mapping) is flatMapSingle. */
    @SuppressWarnings("unchecked")
    public final <R> o_2<R> J(Function<? super T, ? extends ObservableSource<? extends R>> mapper) {
        return of(flatMap(value -> {
            Object source = ((Function<? super T, ?>) mapper).apply(value);
            return source instanceof ObservableSource ? (ObservableSource<? extends R>) source
                : io.reactivex.Single.wrap((io.reactivex.SingleSource<R>) source).toObservable();
        }));
    }

    public final <R> o_2<R> G(Function<? super T, ? extends ObservableSource<? extends R>> mapper, boolean delayErrors,
                              int maxConcurrency, int bufferSize) {
        return of(flatMap(mapper, delayErrors, maxConcurrency, bufferSize));
    }

    /** mergeWith: V comes before W (observeOn) in the alphabet of the stub's letters. */
    public final o_2<T> V(ObservableSource<? extends T> other) {
        return of(mergeWith(other));
    }

    public final o_2<T> X(ObservableSource<? extends T> next) {
        return of(onErrorResumeNext(next));
    }

    public final o_2<T> Y(Function<? super Throwable, ? extends ObservableSource<? extends T>> resumeFunction) {
        return of(onErrorResumeNext(resumeFunction));
    }

    public final <R> o_2<R> m(Function<? super T, ? extends ObservableSource<? extends R>> mapper) {
        return of(concatMap(mapper));
    }

    public final <R> o_2<R> n0(Function<? super T, ? extends ObservableSource<? extends R>> mapper) {
        return of(switchMap(mapper));
    }

    /** switchMapSingle: p0 follows o0 (switchMapCompletable). */
    public final <R> o_2<R> p0(Function<? super T, ? extends io.reactivex.SingleSource<? extends R>> mapper) {
        return of(switchMapSingle(mapper));
    }

    public final a_2 o0(Function<? super T, ? extends io.reactivex.CompletableSource> mapper) {
        return a_2.of(switchMapCompletable(mapper));
    }

    /** retry: resubscribes after each error (between onErrorReturnItem a0 and retryWhen d0). */
    public final o_2<T> c0() {
        return of(retry());
    }

    public final o_2<T> d0(Function<? super o_2<Throwable>, ? extends ObservableSource<?>> handler) {
        return of(retryWhen(errors -> handler.apply(of(errors))));
    }

    public final o_2<T> C(Predicate<? super T> predicate) {
        return of(filter(predicate));
    }

    public final o_2<T> v(Predicate<? super T> predicate) {
        return of(filter(predicate));
    }

    /** distinctUntilChanged with a comparer, under the same letter: the car-blocking stream hands it a BiPredicate. */
    public final o_2<T> v(io.reactivex.functions.BiPredicate<? super T, ? super T> comparer) {
        return of(distinctUntilChanged(comparer));
    }

    public final o_2<T> q0(long count) {
        return of(take(count));
    }

    /** startWith(item): i0 lies between singleOrError (g0) and subscribe (j0). */
    public final o_2<T> i0(T item) {
        return of(startWith(item));
    }

    /** throttleLatest: r0 follows take (q0), before timer (t0); xj.o1_2 with emitLast false. */
    /** timeout: fails with a TimeoutException when no item comes within the time given. */
    public final o_2<T> s0(long timeout, TimeUnit unit) {
        return of(timeout(timeout, unit));
    }

    /** The same timeout under the name the address search calls it by. */
    public final o_2<T> s0_2(long timeout, TimeUnit unit) {
        return s0(timeout, unit);
    }

    public final o_2<T> r0(long timeout, TimeUnit unit, Scheduler scheduler) {
        return of(throttleLatest(timeout, unit, scheduler));
    }

    public final o_2<T> z(Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete,
                          Action onAfterTerminate) {
        return of(doOnNext(onNext).doOnError(onError).doOnComplete(onComplete).doAfterTerminate(onAfterTerminate));
    }

    public final nj.b_2 j0() {
        return nj.b_2.of(subscribe());
    }

    public final nj.b_2 k0(Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete,
                           Consumer<? super nj.b_2> onSubscribe) {
        return nj.b_2.of(subscribe(onNext, onError, onComplete, d -> onSubscribe.accept(nj.b_2.of(d))));
    }
}
