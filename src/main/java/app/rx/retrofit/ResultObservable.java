/*
 * Unwraps a stream of Retrofit Responses into their bodies. A successful response emits its body;
 * any other ends the stream with an HttpException. After that error, the terminated flag drops a
 * later upstream onComplete and reports a later onError to RxJavaPlugins, so downstream sees at
 * most one terminal event.
 */
package app.rx.retrofit;

import retrofit2.Response;

import io.reactivex.disposables.Disposable;

import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.exceptions.CompositeException;

import io.reactivex.Observable;
import io.reactivex.Observer;

import retrofit2.adapter.rxjava2.HttpException;

import io.reactivex.exceptions.Exceptions;

public final class ResultObservable<T> extends Observable<T> {

    public final Observable<Response<T>> upstream;

    public ResultObservable(Observable<Response<T>> upstream) {
        this.upstream = upstream;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        upstream.subscribe(new ResultObserver<>(observer));
    }

    public static class ResultObserver<R> implements Observer<Response<R>> {

        public final Observer<? super R> downstream;
        public boolean terminated;

        public ResultObserver(Observer<? super R> upstream) {
            this.downstream = upstream;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            downstream.onSubscribe(disposable);
        }

        @Override
        public void onNext(Response<R> result) {
            // A response that is not successful becomes an HttpException carrying that Response.
            if (result.isSuccessful()) {
                downstream.onNext((R) result.body());
            } else {
                // Set before onError so later terminal signals from upstream are not forwarded.
                terminated = true;
                Throwable t = new HttpException(result);
                try {
                    downstream.onError(t);
                } catch (Throwable inner) {
                    Exceptions.throwIfFatal(inner);
                    RxJavaPlugins.onError(new CompositeException(t, inner));
                }
            }
        }

        @Override
        public void onError(Throwable throwable) {
            if (!terminated) {
                downstream.onError(throwable);
            } else {
                // This upstream error cannot go downstream after the HTTP error, so it is reported
                // globally with the original as cause.
                Throwable broken = new AssertionError("This should never happen! Report as a bug with the full stacktrace.");
                broken.initCause(throwable);
                RxJavaPlugins.onError(broken);
            }
        }

        @Override
        public void onComplete() {
            if (!terminated) {
                downstream.onComplete();
            }
        }
    }
}
