package xj;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Cancellable;

/**
 * RxJava 2's ObservableCreate under its shortened name. The source gets an a_2, which hands each
 * call on to the library's emitter.
 */
public final class h_2<T> extends lj.o_2<T> {
    private final Observable<T> d;

    public h_2(lj.q_2<T> source) {
        this.d = Observable.create(emitter -> source.a(new a_2<>(emitter)));
    }

    @Override
    public void l0(lj.u_2<? super T> observer) {
        d.subscribe(observer);
    }

    /** The emitter. */
    public static final class a_2<T> implements lj.p_2<T> {
        private final ObservableEmitter<T> e;

        a_2(ObservableEmitter<T> emitter) {
            this.e = emitter;
        }

        @Override
        public void f(T value) {
            e.onNext(value);
        }

        @Override
        public boolean a(Throwable error) {
            return e.tryOnError(error);
        }

        @Override
        public void c(Cancellable cancellable) {
            e.setCancellable(cancellable);
        }

        @Override
        public boolean e() {
            return e.isDisposed();
        }

        @Override
        public void onComplete() {
            e.onComplete();
        }

        @Override
        public void onNext(T value) {
            e.onNext(value);
        }

        @Override
        public void onError(Throwable error) {
            e.onError(error);
        }

        @Override
        public boolean tryOnError(Throwable error) {
            return e.tryOnError(error);
        }

        @Override
        public void setDisposable(io.reactivex.disposables.Disposable disposable) {
            e.setDisposable(disposable);
        }

        @Override
        public void setCancellable(Cancellable cancellable) {
            e.setCancellable(cancellable);
        }

        @Override
        public boolean isDisposed() {
            return e.isDisposed();
        }

        @Override
        public ObservableEmitter<T> serialize() {
            return e.serialize();
        }
    }
}
