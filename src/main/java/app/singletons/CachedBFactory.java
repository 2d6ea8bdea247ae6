/*
 * get() returns a new TariffsServicesRouterImpl on each call. InstanceHolder.instance is the one
 * shared factory.
 */
package app.singletons;

public final class CachedBFactory implements fj.d_2 {

    @Override
    public Object get() {
        return new TariffsServicesRouterImpl();
    }

    public static final class InstanceHolder {
        public static final CachedBFactory instance = new CachedBFactory();
    }
}
