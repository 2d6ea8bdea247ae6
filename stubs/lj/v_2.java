package lj;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * RxJava 2's Scheduler under its shortened name: a() makes a worker, c(run, delay, unit) runs a
 * task directly. A library scheduler is taken in through of().
 */
public abstract class v_2 extends Scheduler {
    public abstract c_2 a();

    public nj.b_2 c(Runnable run, long delay, TimeUnit unit) {
        return nj.b_2.of(super.scheduleDirect(run, delay, unit));
    }

    @Override
    public Worker createWorker() {
        return a();
    }

    @Override
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        return c(run, delay, unit);
    }

    public static v_2 of(Scheduler s) {
        if (s instanceof v_2) return (v_2) s;
        return new v_2() {
            @Override
            public c_2 a() {
                Worker w = s.createWorker();
                return new c_2() {
                    @Override
                    public nj.b_2 d(Runnable run, long delay, TimeUnit unit) {
                        return nj.b_2.of(w.schedule(run, delay, unit));
                    }

                    @Override
                    public void b() {
                        w.dispose();
                    }

                    @Override
                    public boolean e() {
                        return w.isDisposed();
                    }
                };
            }

            @Override
            public nj.b_2 c(Runnable run, long delay, TimeUnit unit) {
                return nj.b_2.of(s.scheduleDirect(run, delay, unit));
            }
        };
    }

    /** Scheduler.Worker: d(run, delay, unit) schedules a task. */
    public abstract static class c_2 extends Worker implements nj.b_2 {
        public abstract nj.b_2 d(Runnable run, long delay, TimeUnit unit);

        @Override
        public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            return d(run, delay, unit);
        }

        @Override
        public void dispose() {
            b();
        }

        @Override
        public boolean isDisposed() {
            return e();
        }
    }
}
