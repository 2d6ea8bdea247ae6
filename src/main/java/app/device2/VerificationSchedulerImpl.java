/*
 * Schedules and cancels verification work for an instance id. On API 26 and above it tries a
 * JobScheduler job first; it starts VerificationService on older systems or when the job cannot be
 * scheduled. Each path records ids in a static ConcurrentHashMap owned by its service class.
 * VerificationJobService.pendingTasks is the job path's set, and VerificationService.pendingTasks
 * maps each id to whether it asked for a wake lock. cancel removes the id from those maps, cancels
 * the job or releases the wake lock once nothing else needs them, and calls notify on the service
 * map when it empties.
 */
package app.device2;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.PowerManager;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import ru.zennomex.driver.R;
import ru.pelraro.notify.core.utils.VerificationJobService;
import ru.pelraro.notify.core.utils.VerificationService;

public class VerificationSchedulerImpl implements VerificationScheduler {
    /**
     * Used for system services, resources and starting the service; ServiceFactory builds this
     * class from its context for id 1.
     */
    public final Context context;

    public VerificationSchedulerImpl(Context context) {
        this.context = context;
    }

    @Override
    public void schedule(Object verificationInstanceId, boolean useWaleLock, int verificationDelay) {
        Context context = this.context;
        boolean handledAsJob = false;
        if (Build.VERSION.SDK_INT >= 26) {
            ConcurrentHashMap<Object, Object> objectsMap = VerificationJobService.pendingTasks;
            Objects.toString(verificationInstanceId);
            boolean jobStarted;
            // An id already in the job map counts as scheduled, so a repeat call neither
            // reschedules nor falls back to the service.
            if (!objectsMap.containsKey(verificationInstanceId)) {
                objectsMap.put(verificationInstanceId, verificationInstanceId);
                try {
                    JobScheduler jobScheduler = (JobScheduler) context.getSystemService("jobscheduler");
                    if (jobScheduler != null) {
                        // 1 is JobInfo.NETWORK_TYPE_ANY and 3 is NETWORK_TYPE_NOT_ROAMING, which
                        // needs API 24, so the job runs only on a non-roaming network.
                        int networkRequirements = 1;
                        // The job id comes from a resource, so all verifications share one job,
                        // and scheduling again with that id replaces the pending one.
                        JobInfo.Builder builder = new JobInfo.Builder(context.getResources().getInteger(R.integer.libnotify_verification_job_id), new ComponentName(context, VerificationJobService.class));
                        if (Build.VERSION.SDK_INT >= 24) {
                            networkRequirements = 3;
                        }
                        // JobScheduler.schedule returns 1 (RESULT_SUCCESS) on success; any other
                        // result sends the id down the service path.
                        jobStarted = jobScheduler.schedule(builder.setRequiredNetworkType(networkRequirements).build()) == 1;
                    } else {
                        jobStarted = false;
                    }
                } catch (Throwable e) {
                    jobStarted = false;
                }
            } else {
                jobStarted = true;
            }
            if (jobStarted) {
                handledAsJob = true;
            }
        }
        if (!handledAsJob) {
            ConcurrentHashMap<Object, Boolean> pendingTasks = VerificationService.pendingTasks;
            // putIfAbsent means only the first call for a pending id starts the service, and the
            // first wake-lock choice is kept.
            if (pendingTasks.putIfAbsent(verificationInstanceId, useWaleLock) == null) {
                Objects.toString(verificationInstanceId);
                if (useWaleLock) {
                    synchronized (VerificationService.class) {
                        try {
                            PowerManager.WakeLock wakeLock = VerificationService.wakeLock;
                            // A new lock is made only when none exists or the old one is no longer
                            // held. Level 1 is PowerManager.PARTIAL_WAKE_LOCK, and the 60000 ms
                            // timeout frees it after a minute even without a release.
                            if (wakeLock == null || !wakeLock.isHeld()) {
                                PowerManager powerManager = (PowerManager) context.getSystemService("power");
                                if (powerManager != null) {
                                    VerificationService.wakeLock = powerManager.newWakeLock(1, "Libnotify:VerificationService");
                                    VerificationService.wakeLock.acquire(60000L);
                                    // Not reference counted, so a single release frees the lock
                                    // however many tasks shared it.
                                    VerificationService.wakeLock.setReferenceCounted(false);
                                    VerificationService.wakeLockTime = System.nanoTime();
                                }
                            }
                        } catch (Throwable e2) {
                        }
                    }
                }
                // If the service cannot start, the id is taken back out; the lock is released
                // unless another pending task still asked for one.
                try {
                    context.startService(new Intent(context, VerificationService.class));
                } catch (Throwable th2) {
                    VerificationService.pendingTasks.remove(verificationInstanceId);
                    if (useWaleLock && !VerificationService.pendingTasks.containsValue(Boolean.TRUE)) {
                        VerificationService.releaseWakeLock();
                    }
                }
            }
        }
    }

    @Override
    public void cancel(Object verificationInstanceId) {
        Context context = this.context;
        if (Build.VERSION.SDK_INT >= 26) {
            ConcurrentHashMap<Object, Object> jobTasks = VerificationJobService.pendingTasks;
            // Returns early when the id was not in the job map or removing it left the map
            // non-empty. Only when the map empties and VerificationJobService.cancelJob(context) is false
            // does cancel go on to the service path.
            if (jobTasks.remove(verificationInstanceId) != null && jobTasks.size() == 0 ? VerificationJobService.cancelJob(context) : true) {
                return;
            }
        }
        // The removed value tells whether this id wanted a wake lock; null means it was not
        // pending on the service path, so nothing more happens.
        Boolean usedWakeLock = VerificationService.pendingTasks.remove(verificationInstanceId);
        if (usedWakeLock != null) {
            if (usedWakeLock.booleanValue()) {
                boolean hasWakeLockTasks = false;
                Iterator<Map.Entry<Object, Boolean>> iPendingTasks = VerificationService.pendingTasks.entrySet().iterator();
                while (true) {
                    if (!iPendingTasks.hasNext()) {
                        break;
                    }
                    Map.Entry<Object, Boolean> iPendingTask = iPendingTasks.next();
                    if (iPendingTask.getValue() != null && iPendingTask.getValue().booleanValue()) {
                        hasWakeLockTasks = true;
                        break;
                    }
                }
                // Release the wake lock once no remaining task needs it
                if (!hasWakeLockTasks) {
                    VerificationService.releaseWakeLock();
                }
            }
            ConcurrentHashMap<Object, Boolean> pendingTasks = VerificationService.pendingTasks;
            // When no task is left, one thread waiting on the map's monitor is woken; notify
            // requires holding that monitor, hence the synchronized block.
            if (pendingTasks.size() == 0) {
                synchronized (pendingTasks) {
                    pendingTasks.notify();
                }
            }
        }
    }
}
