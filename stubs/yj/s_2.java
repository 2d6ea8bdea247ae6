package yj;

/** RxJava 2's SingleResumeNext under its shortened name: on an error the function's source takes over. */
public final class s_2<T> extends lj.w_2<T> {
    private final io.reactivex.Single<T> d;

    public s_2(io.reactivex.SingleSource<T> source, io.reactivex.functions.Function<? super Throwable, ? extends io.reactivex.SingleSource<? extends T>> resume) {
        this.d = io.reactivex.Single.wrap(source).onErrorResumeNext(resume);
    }

    @Override
    protected void subscribeActual(io.reactivex.SingleObserver<? super T> observer) {
        d.subscribe(observer);
    }
}
