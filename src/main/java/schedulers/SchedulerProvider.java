package schedulers;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Executors;

/**
 * Hands out the schedulers that other code runs work on, one per purpose.
 */
public interface SchedulerProvider {
    public Scheduler computation();

    public Scheduler ioScheduler();

    public Scheduler mainThread();

    public Scheduler newThread();

    public Scheduler trampoline();

    public Scheduler workScheduler();

    /** The I/O scheduler, as the Kotlin callers name it. */
    default Scheduler io() {
        return ioScheduler();
    }

    /** The I/O scheduler, as the SMS signing screen names it. */
    default Scheduler background() {
        return ioScheduler();
    }

    /** The main-thread scheduler, as the Kotlin callers name it. */
    default Scheduler main() {
        return mainThread();
    }

    /** The main-thread scheduler, as the splash names it. */
    default Scheduler ui() {
        return mainThread();
    }

    /** A new scheduler on one thread of its own at each call, so work queued on it runs in order. */
    default Scheduler singleThread() {
        return Schedulers.from(Executors.newSingleThreadExecutor());
    }
}
