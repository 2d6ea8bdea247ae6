/*
 * Supplies a new ExtraService on each get() call, and InstanceHolder keeps one shared
 * SeventhProvider instance.
 */
package app.context;

public final class SeventhProvider implements fj.d_2 {
    @Override
    public Object get() {
        return new ExtraService();
    }

    public static final class InstanceHolder {
        public static final SeventhProvider INSTANCE = new SeventhProvider();
    }
}
