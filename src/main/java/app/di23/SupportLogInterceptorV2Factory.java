/*
 * Creates a new LoggingInterceptor on every get() from the driver settings, an EventLogger and a
 * V2ErrorParser. All three providers are queried before any null check, so each runs even when an
 * earlier one returned null.
 */
package app.di23;

import app.data.DriverSettings;
import app.network.errors.V2ErrorParser;
import app.network.interceptors.LoggingInterceptor;
import dagger.internal.Factory;
import driver.logging.EventLogger;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class SupportLogInterceptorV2Factory implements Factory<LoggingInterceptor> {
    public final Provider<DriverSettings> applicationConfig;
    public final Provider<V2ErrorParser> errorMapperV2;
    public final Provider<EventLogger> supportLogRepository;

    public SupportLogInterceptorV2Factory(Provider<DriverSettings> provider, Provider<EventLogger> provider2, Provider<V2ErrorParser> provider3) {
        this.applicationConfig = provider;
        this.supportLogRepository = provider2;
        this.errorMapperV2 = provider3;
    }

    @Override // javax.inject.Provider
    public LoggingInterceptor get() {
        DriverSettings applicationConfig2 = this.applicationConfig.get();
        EventLogger supportLogRepository2 = this.supportLogRepository.get();
        // The parser type is the only thing that sets this factory apart from the other two
        // SupportLogInterceptor factories.
        V2ErrorParser errorMapper = this.errorMapperV2.get();
        Intrinsics.checkNotNullParameter(applicationConfig2, "applicationConfig");
        Intrinsics.checkNotNullParameter(supportLogRepository2, "supportLogRepository");
        Intrinsics.checkNotNullParameter(errorMapper, "errorMapperV2");
        // Arguments go in as settings, logger, parser; a null from any provider has already failed
        // above under its own label.
        return new LoggingInterceptor(applicationConfig2, supportLogRepository2, errorMapper);
    }
}
