package app.work.future;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

/**
 * Shortened name of androidx.work.WorkerFactory: a is createWorker. A null result lets WorkManager
 * create the worker by its class name.
 */
public abstract class p_2 extends WorkerFactory {
    @Nullable
    public abstract ListenableWorker a(@NonNull Context context, @NonNull String workerClassName, @NonNull WorkerParameters workerParameters);

    @Nullable
    @Override
    public final ListenableWorker createWorker(@NonNull Context appContext, @NonNull String workerClassName, @NonNull WorkerParameters workerParameters) {
        return a(appContext, workerClassName, workerParameters);
    }
}
