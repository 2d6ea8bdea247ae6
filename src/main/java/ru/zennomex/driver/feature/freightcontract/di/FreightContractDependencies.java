package ru.zennomex.driver.feature.freightcontract.di;

import app.analytics5.EventSink;
import app.network.api.FreightContractApi;
import app.share.ShareLauncher;
import ru.zennomex.driver.core.di.dependency.ComponentDependencies;
import schedulers.SchedulerProvider;

/**
 * What the freight contract sheet's component takes from the application component: the
 * contract API, schedulers, the support log and the web view launcher.
 */
public interface FreightContractDependencies extends ComponentDependencies {
    FreightContractApi getFreightContractApi();

    SchedulerProvider getSchedulerProvider();

    EventSink getEventSink();

    ShareLauncher getShareLauncher();
}
