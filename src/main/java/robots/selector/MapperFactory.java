/*
 * Dagger factory whose one shared instance lives in Holder; each get() returns a new
 * RobotsSelectorNavigator.
 */
package robots.selector;

import dagger.internal.Factory;

public final class MapperFactory implements Factory {

    public static final class Holder {
        public static final MapperFactory INSTANCE = new MapperFactory();
    }

    @Override
    public Object get() {
        return new RobotsSelectorNavigator();
    }
}
