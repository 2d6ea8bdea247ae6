package shared;

import javax.inject.Inject;

/** A dependency the service holds for its lifetime; it has no members of its own. */
public class SharedDependency {
    @Inject
    public SharedDependency() {
    }
}
