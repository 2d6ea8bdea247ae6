/*
 * Serves the LocationProvider2 from CoreComponent.getRepository as a javax.inject Provider; each
 * get() asks the component again and throws a NullPointerException with the given message on null.
 */
package di;

import java.util.Objects;

import javax.inject.Provider;

import core.CoreComponent;
import location.LocationProvider2;

public final class RepositoryProvider implements Provider {
    public final CoreComponent component;
    public RepositoryProvider(CoreComponent component) { this.component = component; }
    @Override
    public Object get() {
        LocationProvider2 repository = this.component.getRepository();
        Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
        return repository;
    }
}
