/*
 * get() returns a new TariffsBottomSheetLauncher on each call. InstanceHolder.instance is the one
 * shared factory.
 */
package app.singletons;

public final class CachedDFactory implements fj.d_2 {

    @Override
    public Object get() {
        return new TariffsBottomSheetLauncher();
    }

    public static final class InstanceHolder {
        public static final CachedDFactory instance = new CachedDFactory();
    }
}
