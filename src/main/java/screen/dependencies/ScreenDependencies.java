package screen.dependencies;

import app.network.api.LoyaltyApi;
import schedulers.SchedulerProvider;

/**
 * What the loyalty program status sheet takes from the application component: the mediator's
 * dependencies, the loyalty API and the schedulers.
 */
public interface ScreenDependencies {
    MediatorDependencies getMediatorDependencies();

    LoyaltyApi getLoyaltyApi();

    SchedulerProvider getSchedulerProvider();
}
