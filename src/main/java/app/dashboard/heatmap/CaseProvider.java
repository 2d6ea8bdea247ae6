package app.dashboard.heatmap;

import javax.inject.Provider;

/**
 * Dagger-style provider for the dashboard component (app.dashboard.di2.AppComponentImpl):
 * one class serves several bindings that take 1 provider, and the id passed last picks which one get() builds.
 * Each get() builds a new instance from the current values of the providers, in the order the constructor takes them.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class CaseProvider implements Provider {
    private final Provider p0;

    private final int id;

    public CaseProvider(Provider p0, int id) {
        this.p0 = p0;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 0:
                return new app.dashboard.heatmap.PageRangeMapper((app.locale.LocalizedFormatter) p0.get());
            case 1:
                return new statistics.adapter.StatisticsProviderFirst((app.orders.api2.RideApi) p0.get());
            case 2:
                return new statistics.adapter.StatisticsProviderSecond((app.orders.api2.RideApi) p0.get());
            case 3:
                return new statistics.adapter.StatisticsProviderThird((app.orders.api2.RideApi) p0.get());
            case 4:
                return new statistics.adapter.DashboardDriverProvider((app.orders.api2.DetailsSource) p0.get());
            case 5:
                return new statistics.adapter.OrdersHistoryProvider((app.orders.api2.RideApi) p0.get());
            default:
                throw new AssertionError(id);
        }
    }
}
