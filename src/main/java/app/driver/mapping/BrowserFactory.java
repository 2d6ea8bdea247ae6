/*
 * Supplies a new DefaultFeatureSetStore on every get(), while InstanceHolder keeps one shared
 * factory instance.
 */
package app.driver.mapping;

public final class BrowserFactory implements fj.d_2 {

    public static final class InstanceHolder {
        public static final BrowserFactory INSTANCE = new BrowserFactory();
    }

    @Override
    public Object get() {
        return new DefaultFeatureSetStore();
    }
}
