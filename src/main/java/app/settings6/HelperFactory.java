/*
 * get() builds a new NavigatorEventsInteractor on each call; InstanceHolder holds one shared
 * factory.
 */
package app.settings6;

import fj.d_2;

public final class HelperFactory implements d_2 {
    @Override
    public Object get() {
        return new NavigatorEventsInteractor();
    }

    public static final class InstanceHolder {
        public static final HelperFactory instance = new HelperFactory();
    }
}
