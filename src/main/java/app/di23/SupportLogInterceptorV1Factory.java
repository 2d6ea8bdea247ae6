/*
 * Creates a new LoggingInterceptor on every get() from the driver settings, an EventLogger and a
 * CarBlockingErrorParser. All three providers are queried before any null check, so each runs even
 * when an earlier one returned null.
 */
package app.di23;

import app.data.DriverSettings;
import app.network.errors.CarBlockingErrorParser;
import app.network.interceptors.LoggingInterceptor;
import dagger.internal.Factory;
import driver.logging.EventLogger;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class SupportLogInterceptorV1Factory implements Factory<LoggingInterceptor> {
    public final Provider<DriverSettings> applicationConfig;
    public final Provider<CarBlockingErrorParser> errorMapperV1;
    public final Provider<EventLogger> supportLogRepository;

    public SupportLogInterceptorV1Factory(Provider<DriverSettings> provider, Provider<EventLogger> provider2, Provider<CarBlockingErrorParser> provider3) {
        this.applicationConfig = provider;
        this.supportLogRepository = provider2;
        this.errorMapperV1 = provider3;
    }

    @Override // javax.inject.Provider
    public LoggingInterceptor get() {
        DriverSettings applicationConfig2 = this.applicationConfig.get();
        EventLogger supportLogRepository2 = this.supportLogRepository.get();
        // The parser type is the only thing that sets this factory apart from the other two
        // SupportLogInterceptor factories.
        CarBlockingErrorParser errorMapper = this.errorMapperV1.get();
        Intrinsics.checkNotNullParameter(applicationConfig2, "applicationConfig");
        Intrinsics.checkNotNullParameter(supportLogRepository2, "supportLogRepository");
        Intrinsics.checkNotNullParameter(errorMapper, "errorMapperV1");
        // Arguments go in as settings, logger, parser; a null from any provider has already failed
        // above under its own label.
        return new LoggingInterceptor(applicationConfig2, supportLogRepository2, errorMapper);
    }
}
