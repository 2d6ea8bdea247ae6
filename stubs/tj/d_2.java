package tj;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Cancellable;

/**
 * RxJava 2's CompletableCreate under its shortened name. The source gets an a_2, which hands each
 * call on to the library's emitter.
 */
public final class d_2 extends lj.a_2 {
    private final Completable d;

    public d_2(CompletableOnSubscribe source) {
        this.d = Completable.create(emitter -> source.subscribe(new a_2(emitter)));
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        d.subscribe(observer);
    }

    /** The emitter: a() completes, c(error) fails. */
    public static final class a_2 implements lj.b_2 {
        private final CompletableEmitter e;

        a_2(CompletableEmitter emitter) {
            this.e = emitter;
        }

        @Override
        public void a() {
            e.onComplete();
        }

        @Override
        public void c(Throwable error) {
            e.onError(error);
        }

        @Override
        public void onComplete() {
            e.onComplete();
        }

        @Override
        public void onError(Throwable error) {
            e.onError(error);
        }

        @Override
        public void setDisposable(Disposable d) {
            e.setDisposable(d);
        }

        @Override
        public void setCancellable(Cancellable c) {
            e.setCancellable(c);
        }

        @Override
        public boolean isDisposed() {
            return e.isDisposed();
        }

        @Override
        public boolean tryOnError(Throwable error) {
            return e.tryOnError(error);
        }
    }
}
