/*
 * Factory that hands out the module's crashHandler field and fails with a NullPointerException
 * when it is null.
 */
package notify.core.worker;

import java.util.Objects;

import dagger.internal.Factory;


public final class UncaughtHandlerProvider implements Factory {
    public final notify.NotifyComponent module;

    public UncaughtHandlerProvider(notify.NotifyComponent module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // The field is read again on each get(), so a later change to it is seen.
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = this.module.crashHandler;
        Objects.requireNonNull(uncaughtExceptionHandler, "Cannot return null from a non-@Nullable @Provides method");
        return uncaughtExceptionHandler;
    }
}
