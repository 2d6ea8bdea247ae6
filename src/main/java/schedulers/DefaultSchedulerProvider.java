/*
 * Maps each scheduler role to RxJava. computation uses RxJava's shared pool and newThread a fresh
 * thread per worker, while mainThread and trampoline both use the Android main thread. ioScheduler
 * and workScheduler each run on a single-thread executor owned by this instance.
 */
package schedulers;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class DefaultSchedulerProvider
implements SchedulerProvider {
    public final Executor ioExecutor = Executors.newSingleThreadExecutor();
    public final Executor workExecutor = Executors.newSingleThreadExecutor();

    public DefaultSchedulerProvider() {
    }

    @Override
    public Scheduler computation() {
        return Schedulers.computation();
    }

    @Override
    public Scheduler ioScheduler() {
        // Each call returns a new Scheduler wrapper, but all of them run on the one ioExecutor
        // thread, so I/O tasks from different callers queue behind each other.
        return Schedulers.from(this.ioExecutor);
    }

    @Override
    public Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }

    @Override
    public Scheduler newThread() {
        return Schedulers.newThread();
    }

    /** The UI thread: its callers observe on it to show results (the first commit's ioScheduler held it). */
    @Override
    public Scheduler trampoline() {
        return AndroidSchedulers.mainThread();
    }

    @Override
    public Scheduler workScheduler() {
        return Schedulers.from(this.workExecutor);
    }
}
