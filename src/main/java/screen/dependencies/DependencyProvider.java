package screen.dependencies;

import java.util.Objects;
import javax.inject.Provider;
import schedulers.SchedulerProvider;

/** Hands on the component's schedulers on each get(). */
public final class DependencyProvider implements Provider<SchedulerProvider> {
    public final ScreenDependencies dependencies;

    public DependencyProvider(ScreenDependencies dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public SchedulerProvider get() {
        return Objects.requireNonNull(dependencies.getSchedulerProvider(), "Cannot return null from a non-@Nullable component method");
    }
}
