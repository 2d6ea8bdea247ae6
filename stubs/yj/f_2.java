package yj;

/** RxJava 2's SingleDoAfterTerminate under its shortened name: the action runs after it succeeds or fails. */
public final class f_2<T> extends lj.w_2<T> {
    private final io.reactivex.Single<T> d;

    public f_2(io.reactivex.SingleSource<T> source, io.reactivex.functions.Action onAfterTerminate) {
        this.d = io.reactivex.Single.wrap(source).doAfterTerminate(onAfterTerminate);
    }

    @Override
    protected void subscribeActual(io.reactivex.SingleObserver<? super T> observer) {
        d.subscribe(observer);
    }
}
