/*
 * Turns a Retrofit Call into an Observable. For each subscriber it executes a clone synchronously
 * and emits the single Response, then completes. Disposing cancels the clone and suppresses any
 * further signals.
 */
package app.rx.retrofit;

import retrofit2.Call;
import retrofit2.Response;

import io.reactivex.disposables.Disposable;

import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.exceptions.CompositeException;

import io.reactivex.Observable;
import io.reactivex.Observer;

import io.reactivex.exceptions.Exceptions;

public final class CallObservable<T> extends Observable<Response<T>> {
    public final Call<T> call;

    public CallObservable(
        Call<T> originalCall
    ) {
        this.call = originalCall;
    }

    @Override
    public void subscribeActual(
        Observer<? super Response<T>> observer
    ) {
        // A Retrofit Call can execute only once, so each subscription runs its own clone.
        Call<T> call = this.call.clone();
        CallDisposable disposable = new CallDisposable(call);
        observer.onSubscribe(disposable);
        // The observer may dispose inside onSubscribe; the request is then never sent.
        if (disposable.isDisposed()) {
            return;
        }

        boolean terminated = false;
        try {
            Response<T> response = call.execute();
            if (!disposable.isDisposed()) {
                observer.onNext(response);
            }
            if (!disposable.isDisposed()) {
                // Set before onComplete so an exception thrown by onComplete goes to RxJavaPlugins
                // rather than causing a second terminal onError.
                terminated = true;
                observer.onComplete();
            }
        } catch (Throwable t) {
            Exceptions.throwIfFatal(t);
            if (terminated) {
                RxJavaPlugins.onError(t);
            } else if (!disposable.isDisposed()) {
                try {
                    observer.onError(t);
                } catch (Throwable inner) {
                    Exceptions.throwIfFatal(inner);
                    // If onError itself throws, both throwables reach RxJavaPlugins together.
                    RxJavaPlugins.onError(new CompositeException(t, inner));
                }
            }
        }
    }

    public static final class CallDisposable implements Disposable {
        public final Call<?> call;
        /**
         * volatile because dispose() can come from another thread while execute() blocks the
         * subscribing one.
         */
        public volatile boolean disposed;

        public CallDisposable(Call<?> call) {
            this.call = call;
        }

        @Override
        public void dispose() {
            disposed = true;
            call.cancel();
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
