package yj;

/**
 * RxJava 2's SingleMap observer under its shortened name (p_2.a_2 is MapSingleObserver, which the
 * library keeps package-private): hands each value through the mapper to the downstream observer.
 */
public final class p_2 {
    private p_2() {
    }

    public static final class a_2<T, R> implements lj.y_2<T> {
        private final io.reactivex.SingleObserver<? super R> downstream;
        private final io.reactivex.functions.Function<? super T, ? extends R> mapper;

        public a_2(io.reactivex.SingleObserver<? super R> downstream, io.reactivex.functions.Function<? super T, ? extends R> mapper) {
            this.downstream = downstream;
            this.mapper = mapper;
        }

        @Override
        public void c(nj.b_2 d) {
            downstream.onSubscribe(d);
        }

        @Override
        public void onSuccess(T value) {
            R result;
            try {
                result = java.util.Objects.requireNonNull(mapper.apply(value), "The mapper function returned a null value.");
            } catch (Throwable e) {
                io.reactivex.exceptions.Exceptions.throwIfFatal(e);
                a(e);
                return;
            }
            downstream.onSuccess(result);
        }

        @Override
        public void a(Throwable e) {
            downstream.onError(e);
        }
    }
}
