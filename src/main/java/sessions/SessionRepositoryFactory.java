package sessions;

import time.Clock;

/**
 * Provides the registration graph's clock for its elapsed-time tracker (SingleFactory 12); it
 * needs nothing from the graph, so the clock tells the device's time.
 */
public final class SessionRepositoryFactory implements fj.d_2<Clock> {

    public static final class Holder {
        public static final SessionRepositoryFactory instance = new SessionRepositoryFactory();
    }

    @Override
    public Clock get() {
        return new Clock();
    }
}
