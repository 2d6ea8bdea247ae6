/*
 * Keeps a scheduled job alive while the shared pendingTasks map is not empty. The map, the
 * executor and the runningParams marker are static, so they are shared across service instances.
 * onStartJob starts at most one waiting loop, chosen by whoever sets runningParams first.
 * cancelJob empties the map, wakes that loop so it exits, and cancels the scheduled job by its
 * resource id.
 */
package ru.pelraro.notify.core.utils;

import android.annotation.SuppressLint;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.Context;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

import ru.zennomex.driver.R;

@SuppressLint("SpecifyJobSchedulerIdRange")
public class VerificationJobService extends JobService {
    public static final ConcurrentHashMap<Object, Object> pendingTasks = new ConcurrentHashMap<>();

    public static final ExecutorService executor = Executors.newCachedThreadPool();
    public static final AtomicReference<JobParameters> runningParams = new AtomicReference<>();

    /**
     * Wall-clock creation time of this instance; the loop's five-minute limit is measured from it.
     */
    public final long startTime = System.currentTimeMillis();

    @Override
    public void onDestroy() {
        pendingTasks.size();
        // Destroying the service clears every pending task and cancels the job.
        cancelJob(this);
        super.onDestroy();
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        // Only the call that moves the marker from null to params submits a loop; while one runs,
        // later calls just return true.
        if (runningParams.compareAndSet(null, params)) {
            executor.submit(new Runnable() {
                @Override
                public void run() {
                    int pendingTasksCount;
                    // The loop re-checks the map size after each wake-up or 30-second timeout and
                    // ends once the map is empty.
                    while ((pendingTasksCount = pendingTasks.size()) > 0) {
                        Integer.toString(pendingTasksCount);
                        try {
                            synchronized (pendingTasks) {
                                pendingTasks.wait(30000);
                            }
                        } catch (InterruptedException e) {
                            break;
                        }

                        long timePassed = System.currentTimeMillis() - startTime;
                        // The loop keeps going only while 0 to 300000 ms have passed. For example,
                        // at 310000 ms, or a negative value after the clock moved back, it breaks.
                        if ((timePassed >= 0) && (timePassed <= 300000)) {
                            continue;
                        }

                        break;
                    }

                    // Clearing the marker lets the next onStartJob start a new loop. Finishing the
                    // job lets the scheduler release it and its wake lock.
                    runningParams.set(null);
                    jobFinished(params, false);
                }
            });
        }

        // Returning true tells JobScheduler that work continues on another thread until
        // jobFinished.
        return true;
    }

    @Override
    public boolean onStopJob(final JobParameters params) {
        // While a loop is still marked running, returning true asks the scheduler to reschedule
        // the job.
        return runningParams.get() != null;
    }

    public static boolean cancelJob(final Context context) {
        runningParams.set(null);
        pendingTasks.clear();
        synchronized (pendingTasks) {
            // Waking the waiting loop makes it see the emptied map at once instead of after its
            // timeout.
            pendingTasks.notify();
        }
        try {
            final JobScheduler scheduler = (JobScheduler) context.getSystemService(
                    Context.JOB_SCHEDULER_SERVICE);
            if (scheduler != null) {
                scheduler.cancel(context.getResources().getInteger(R.integer.libnotify_verification_job_id));
                return true;
            }
        } catch (Throwable ignore) {
            // swallow possible but unknown exception
        }

        // False means no JobScheduler was available or canceling threw.
        return false;
    }
}
