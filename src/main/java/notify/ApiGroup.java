/*
 * A set of lazily provided modules; ApiManager calls prepare before it resolves and starts them.
 */
package notify;

import dagger.Lazy;
import notify.core.worker.Startable;

import java.util.List;

public interface ApiGroup {
    void prepare();
    List<Lazy<Startable>> getModules();
}
