package app.chat.registration;

import javax.inject.Provider;

/**
 * Dagger-style factory for AnalyticsTracker in the registration chat component (app.chat.registration.RegistrationComponent):
 * each get() builds a new instance from the current values of the providers, in the order the constructor takes them.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class AnalyticsTrackerFactory implements Provider<app.analytics5.AnalyticsTracker> {
    private final Provider p0;

    public AnalyticsTrackerFactory(Provider p0) {
        this.p0 = p0;
    }

    @Override
    public app.analytics5.AnalyticsTracker get() {
        return new app.analytics5.AnalyticsTracker((driver.logging.EventLogger) p0.get());
    }
}
