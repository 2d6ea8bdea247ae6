package xj;

import java.util.concurrent.TimeUnit;

/**
 * RxJava 2's ObservableSampleTimed under its shortened name: the latest value of each period on
 * the scheduler; with emitLast, the one still held when the source completes too.
 */
public final class o1_2<T> extends lj.o_2<T> {
    private final io.reactivex.Observable<T> d;

    public o1_2(io.reactivex.ObservableSource<T> source, long period, TimeUnit unit,
                io.reactivex.Scheduler scheduler, boolean emitLast) {
        this.d = io.reactivex.Observable.wrap(source).sample(period, unit, scheduler, emitLast);
    }

    @Override
    public void l0(lj.u_2<? super T> observer) {
        d.subscribe(observer);
    }
}
