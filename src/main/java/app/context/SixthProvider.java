/*
 * Supplies a new PhotoCheckActionInfoMapper on each get() call, and InstanceHolder keeps one
 * shared SixthProvider instance.
 */
package app.context;

public final class SixthProvider implements fj.d_2 {
    @Override
    public Object get() {
        return new PhotoCheckActionInfoMapper();
    }

    public static final class InstanceHolder {
        public static final SixthProvider INSTANCE = new SixthProvider();
    }
}
