package app.dashboard.di2;

/**
 * The marker type Dagger adds as AppComponentImpl's last constructor parameter to tell its
 * generated constructor apart; DashboardDependencyProvider passes null. It has no instances.
 */
final class Marker {
    private Marker() {
    }
}
