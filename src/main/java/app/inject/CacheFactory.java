/*
 * get() builds a new SensorHelper on every call, and Holder keeps one shared factory.
 */
package app.inject;

import text.mask.SensorHelper;

public final class CacheFactory implements fj.d_2 {
    @Override
    public Object get() {
            return new SensorHelper();
        }

    public static final class Holder {
        public static final CacheFactory INSTANCE = new CacheFactory();
    }
}
