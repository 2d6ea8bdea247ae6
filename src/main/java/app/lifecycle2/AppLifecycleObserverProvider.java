/*
 * Provider whose get() builds a new AppLifecycleObserverImpl on every call, while InstanceHolder
 * keeps one shared provider created when that holder class first loads.
 */
package app.lifecycle2;

import ru.zennomex.driver.common.AppLifecycleObserverImpl;

public final class AppLifecycleObserverProvider implements fj.d_2 {
    @Override
    public final Object get() {
        return new AppLifecycleObserverImpl();
    }

    public static final class InstanceHolder {
        public static final AppLifecycleObserverProvider INSTANCE = new AppLifecycleObserverProvider();
    }
}
