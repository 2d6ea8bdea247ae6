package vj;

/** RxJava 2's MaybePeek under its shortened name: callbacks on subscribe, success, error, completion, after termination and dispose. */
public final class s_2<T> extends lj.l_2<T> {
    private final io.reactivex.Maybe<T> d;

    public s_2(io.reactivex.MaybeSource<T> source, io.reactivex.functions.Consumer<? super io.reactivex.disposables.Disposable> onSubscribe,
            io.reactivex.functions.Consumer<? super T> onSuccess, io.reactivex.functions.Consumer<? super Throwable> onError,
            io.reactivex.functions.Action onComplete, io.reactivex.functions.Action onAfterTerminate, io.reactivex.functions.Action onDispose) {
        this.d = io.reactivex.Maybe.wrap(source).doOnSubscribe(onSubscribe).doOnSuccess(onSuccess).doOnError(onError)
                .doOnComplete(onComplete).doAfterTerminate(onAfterTerminate).doOnDispose(onDispose);
    }

    @Override
    protected void subscribeActual(io.reactivex.MaybeObserver<? super T> observer) {
        d.subscribe(observer);
    }
}
