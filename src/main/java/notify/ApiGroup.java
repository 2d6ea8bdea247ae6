package notify;

import lazy.LazyProvider;
import notify.core.worker.Startable;

import java.util.List;

/**
 * ApiManager calls prepare() first, then starts each returned module once.
 */
public interface ApiGroup {
    void prepare();
    List<LazyProvider<Startable>> getModules();
}
