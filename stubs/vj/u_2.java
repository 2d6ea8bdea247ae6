package vj;

/** RxJava 2's MaybeSwitchIfEmpty under its shortened name: other runs when source completes empty. */
public final class u_2<T> extends lj.l_2<T> {
    private final io.reactivex.Maybe<T> d;

    public u_2(io.reactivex.MaybeSource<T> source, io.reactivex.MaybeSource<? extends T> other) {
        this.d = io.reactivex.Maybe.wrap(source).switchIfEmpty(other);
    }

    @Override
    protected void subscribeActual(io.reactivex.MaybeObserver<? super T> observer) {
        d.subscribe(observer);
    }

    /** The operator's observer: a value or an error goes downstream, an empty completion subscribes other to it. */
    public static final class a_2<T> implements lj.m_2<T> {
        private final io.reactivex.MaybeObserver<? super T> downstream;
        private final io.reactivex.MaybeSource<? extends T> other;

        public a_2(io.reactivex.MaybeObserver<? super T> downstream, io.reactivex.MaybeSource<? extends T> other) {
            this.downstream = downstream;
            this.other = other;
        }

        @Override
        public void c(nj.b_2 d) {
            downstream.onSubscribe(d);
        }

        @Override
        public void a(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onSuccess(T t) {
            downstream.onSuccess(t);
        }

        @Override
        public void onComplete() {
            other.subscribe(downstream);
        }
    }
}
