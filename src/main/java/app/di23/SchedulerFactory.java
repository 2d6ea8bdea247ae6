/*
 * Wraps the new-thread scheduler from SchedulerProvider in an RxCallAdapterFactory, creating a new
 * adapter factory on each get(). The module is only checked for null.
 */
package app.di23;

import androidx.camera.core.i_2;
import app.rx.retrofit.RxCallAdapterFactory;
import schedulers.SchedulerProvider;
import dagger.internal.Factory;
import io.reactivex.Scheduler;

import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class SchedulerFactory implements Factory {
    public final Provider<SchedulerProvider> schedulerProviderProvider;
    public final i_2 module;

    public SchedulerFactory(i_2 module, Provider<SchedulerProvider> schedulerProviderProvider) {
        this.module = module;
        this.schedulerProviderProvider = schedulerProviderProvider;
    }

    @Override
    public Object get() {
        i_2 module = this.module;
        SchedulerProvider schedulerProvider = this.schedulerProviderProvider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        // A null scheduler stops the next line with the message scheduler == null, before any
        // adapter factory is constructed.
        Scheduler newThread = schedulerProvider.newThread();
        Objects.requireNonNull(newThread, "scheduler == null");
        return new RxCallAdapterFactory(newThread, false);
    }
}
