package robot.mode;

import javax.inject.Provider;

/**
 * Dagger-style provider for the issues component (app.dependency2.IssuesComponent): one class serves
 * the bindings that take one provider, and the id passed last picks which one get() builds.
 * Each get() builds a new instance from the provider's current value.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ModeFactory implements Provider {
    private final Provider p0;

    private final int id;

    public ModeFactory(Provider p0, int id) {
        this.p0 = p0;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 6:
                return new app.issues2.CarBlockingStateSource((app.robots.base.RobotsStateSource) p0.get());
            case 7:
                return new app.issues2.IssueMonitor((androidx.lifecycle.LiveData) p0.get());
            default:
                throw new AssertionError(id);
        }
    }
}
