package lj;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;

/**
 * RxJava 2's Completable under its shortened name. It is an io.reactivex.Completable; of() takes
 * the library's in. Each shortened member hands on to the library's.
 */
public abstract class a_2 extends Completable implements e_2 {

    @Override
    public void d(c_2 observer) {
        subscribe(observer);
    }

    public static a_2 of(CompletableSource source) {
        if (source instanceof a_2) return (a_2) source;
        return new a_2() {
            @Override
            protected void subscribeActual(CompletableObserver observer) {
                source.subscribe(observer);
            }
        };
    }

    public static <T> a_2 t(io.reactivex.ObservableSource<T> source) {
        return of(Completable.fromObservable(source));
    }

    public static a_2 s(Throwable error) {
        return of(Completable.error(error));
    }

    public static a_2 u(CompletableSource... sources) {
        return of(Completable.mergeArray(sources));
    }

    public final a_2 l(long delay, java.util.concurrent.TimeUnit unit) {
        return of(delay(delay, unit));
    }

    public final a_2 f(CompletableSource next) {
        return of(andThen(next));
    }

    public final <T> w_2<T> h(io.reactivex.SingleSource<T> next) {
        return w_2.of(andThen(next));
    }

    public final a_2 k(CompletableSource next) {
        return of(concatWith(next));
    }

    public final <T> o_2<T> g(io.reactivex.ObservableSource<T> next) {
        return o_2.of(andThen(next));
    }

    public final <T> g_2<T> E() {
        return g_2.of(this.<T>toFlowable());
    }

    /** doFinally: the action runs once the chain completes, fails or is disposed. */
    public final a_2 n(io.reactivex.functions.Action onFinally) {
        return of(doFinally(onFinally));
    }

    public final a_2 o(io.reactivex.functions.Action onComplete) {
        return of(doOnComplete(onComplete));
    }

    public final a_2 x() {
        return of(onErrorComplete());
    }

    public final a_2 p(io.reactivex.functions.Consumer<? super Throwable> onError) {
        return of(doOnError(onError));
    }

    /** doOnLifecycle: the library's CompletablePeek with all six callbacks (the subscription as the shortened type). */
    public final a_2 q(io.reactivex.functions.Consumer<? super nj.b_2> onSubscribe,
            io.reactivex.functions.Consumer<? super Throwable> onError, io.reactivex.functions.Action onComplete,
            io.reactivex.functions.Action onTerminate, io.reactivex.functions.Action onAfterTerminate,
            io.reactivex.functions.Action onDispose) {
        return of(new io.reactivex.internal.operators.completable.CompletablePeek(this,
                d -> onSubscribe.accept(nj.b_2.of(d)), onError, onComplete, onTerminate, onAfterTerminate, onDispose));
    }

    /** doOnSubscribe: the consumer gets the subscription first, as the shortened type. */
    public final a_2 r(io.reactivex.functions.Consumer<? super nj.b_2> onSubscribe) {
        return of(doOnSubscribe(d -> onSubscribe.accept(nj.b_2.of(d))));
    }

    public final a_2 v(CompletableSource other) {
        return of(mergeWith(other));
    }

    public final a_2 C(io.reactivex.Scheduler scheduler) {
        return of(subscribeOn(scheduler));
    }

    public final a_2 w(io.reactivex.Scheduler scheduler) {
        return of(observeOn(scheduler));
    }

    public final nj.b_2 y() {
        return nj.b_2.of(subscribe());
    }

    /** subscribe(), as the Java at the same calls names it. */
    public final nj.b_2 i() {
        return y();
    }

    public final nj.b_2 A(io.reactivex.functions.Action onComplete,
                          io.reactivex.functions.Consumer<? super Throwable> onError) {
        return nj.b_2.of(subscribe(onComplete, onError));
    }
}
