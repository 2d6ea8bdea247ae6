/*
 * Supplies a new TariffOption on each get() call, and InstanceHolder keeps one shared
 * FifthProvider instance.
 */
package app.context;

public final class FifthProvider implements fj.d_2 {
    @Override
    public Object get() {
        return new TariffOption();
    }

    public static final class InstanceHolder {
        public static final FifthProvider INSTANCE = new FifthProvider();
    }
}
