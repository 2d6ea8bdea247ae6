package yj;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

/**
 * RxJava 2's SingleCreate under its shortened name. The source gets an emitter that hands each
 * call on to the library's.
 */
public final class a_2<T> extends lj.w_2<T> {
    private final Single<T> d;

    public a_2(lj.z_2<T> source) {
        this.d = Single.create(emitter -> source.d(new Emitter<>(emitter)));
    }

    @Override
    protected void subscribeActual(io.reactivex.SingleObserver<? super T> observer) {
        d.subscribe(observer);
    }

    private static final class Emitter<T> implements lj.x_2<T> {
        private final SingleEmitter<T> e;

        Emitter(SingleEmitter<T> emitter) {
            this.e = emitter;
        }

        @Override
        public void onSuccess(T value) {
            e.onSuccess(value);
        }

        @Override
        public boolean a(Throwable error) {
            return e.tryOnError(error);
        }

        @Override
        public boolean e() {
            return e.isDisposed();
        }
    }
}
