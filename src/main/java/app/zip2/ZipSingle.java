/*
 * Combines the results of several single-value sources into one result, using a zipper applied to
 * an array of all the values. With one source, it subscribes that source directly with a Zipper
 * that wraps the value in a one-element array. Otherwise a ZipCoordinator, handed downstream
 * first, owns one ZipObserver per source, a values array and a counter that starts at the source
 * count. Each success fills its slot and decrements the counter, and the last success runs the
 * zipper. The first error or disposal zeroes the counter and disposes the remaining observers.
 * Sources are subscribed in array order.
 */
package app.zip2;

import lj.a0_2;
import lj.w_2;
import lj.y_2;
import nj.b_2;
import oj.i_2;
import pj.c_2;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.exceptions.Exceptions;

public final class ZipSingle<T, R> extends w_2<R> {

    public final i_2<? super Object[], ? extends R> zipper;
    public final a0_2[] sources;

    public final class Zipper implements i_2<T, R> {
        @Override
        public R apply(T t) throws Exception {
            R apply = ZipSingle.this.zipper.apply(new Object[]{t});
            Objects.requireNonNull(apply, "The zipper returned a null value");
            return apply;
        }
    }

    public static final class ZipObserver<T> extends AtomicReference<b_2> implements y_2<T> {
        public final ZipCoordinator<T, ?> coordinator;
        public final int index;

        public ZipObserver(ZipCoordinator<T, ?> zipCoordinator, int i) {
            this.coordinator = zipCoordinator;
            this.index = i;
        }

        @Override
        public void c(b_2 disposable) {
            c_2.i(this, disposable);
        }

        @Override
        public void onSuccess(T t) {
            // raw access: the coordinator's result type is not known here
            ZipCoordinator parent = this.coordinator;
            parent.values[this.index] = t;
            // Only the success that brings the counter to exactly 0 emits: with 3 sources the
            // count goes 3, 2, 1, 0. After an error or disposal the counter is 0, so a late
            // success takes it to -1 and emits nothing.
            if (parent.decrementAndGet() == 0) {
                Object apply;
                try {
                    apply = parent.zipper.apply(parent.values);
                    Objects.requireNonNull(apply, "The zipper returned a null value");
                } catch (Throwable th) {
                    // Fatal throwables are rethrown. Others, including the exception for a null
                    // result, go to the downstream error path instead of onSuccess.
                    Exceptions.throwIfFatal(th);
                    parent.downstream.a(th);
                    return;
                }
                parent.downstream.onSuccess(apply);
            }
        }

        @Override
        public void a(Throwable th) {
            this.coordinator.onObserverError(th, this.index);
        }
    }

    public static final class ZipCoordinator<T, R> extends AtomicInteger implements b_2 {
        public final y_2<? super R> downstream;
        public final ZipObserver[] observers;
        public final i_2<? super Object[], ? extends R> zipper;
        public final Object[] values;

        public ZipCoordinator(y_2<? super R> singleObserver, int i, i_2<? super Object[], ? extends R> mapper) {
            // The counter starts at the source count, one pending success per source.
            super(i);
            this.downstream = singleObserver;
            this.zipper = mapper;
            ZipObserver[] zipObserverArr = new ZipObserver[i];
            for (int i2 = 0; i2 < i; i2++) {
                zipObserverArr[i2] = new ZipObserver(this, i2);
            }
            this.observers = zipObserverArr;
            this.values = new Object[i];
        }

        public void onObserverError(Throwable th, int i) {
            // getAndSet(0) lets only the first error or dispose take effect. Later errors go to
            // RxJavaPlugins.onError because downstream has already ended.
            if (getAndSet(0) > 0) {
                ZipObserver[] zipObserverArr = this.observers;
                int length = zipObserverArr.length;
                int i2 = 0;
                // Disposes every observer except index i, whose source has just failed: first
                // those below i, then those after it, and only then passes the error downstream.
                while (i2 < i) {
                    c_2.a(zipObserverArr[i2]);
                    i2++;
                }
                while (true) {
                    i++;
                    if (i < length) {
                        c_2.a(zipObserverArr[i]);
                    } else {
                        this.downstream.a(th);
                        return;
                    }
                }
            } else {
                RxJavaPlugins.onError(th);
            }
        }

        @Override
        public void b() {
            // Disposing after completion or an error does nothing, because the counter is already
            // 0.
            if (getAndSet(0) > 0) {
                for (ZipObserver observer : this.observers) {
                    c_2.a(observer);
                }
            }
        }

        @Override
        public boolean e() {
            // Uses less-than-or-equal because late successes can push the counter below zero.
            return get() <= 0;
        }
    }

    public ZipSingle(a0_2[] singleSourceArr, i_2 mapper) {
        this.sources = singleSourceArr;
        this.zipper = mapper;
    }

    @Override
    public void y(y_2<? super R> singleObserver) {
        a0_2[] singleSourceArr = this.sources;
        int length = singleSourceArr.length;
        // A single source skips the coordinator and counter; the zipper still gets an array, of
        // length one.
        if (length == 1) {
            singleSourceArr[0].a(new yj.p_2.a_2<>(singleObserver, new Zipper()));
            return;
        }
        // With an empty sources array the counter starts at 0, so the coordinator counts as
        // disposed and nothing is ever emitted.
        ZipCoordinator zipCoordinator = new ZipCoordinator(singleObserver, length, this.zipper);
        // Handed downstream before any source is subscribed, so a disposal or error during the
        // loop is caught by the e() check and stops further subscriptions.
        singleObserver.c(zipCoordinator);
        for (int i = 0; i < length; i++) {
            if (!zipCoordinator.e()) {
                a0_2 singleSource = singleSourceArr[i];
                // A null source fails the whole zip at its index, and the sources already
                // subscribed are disposed through onObserverError.
                if (singleSource == null) {
                    zipCoordinator.onObserverError(new NullPointerException("One of the sources is null"), i);
                    return;
                }
                singleSource.a(zipCoordinator.observers[i]);
            } else {
                return;
            }
        }
    }
}
