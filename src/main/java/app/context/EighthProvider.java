/*
 * Supplies a new AnimatorHolder on each get() call, and InstanceHolder keeps one shared
 * EighthProvider instance.
 */
package app.context;

public final class EighthProvider implements fj.d_2 {
    @Override
    public Object get() {
        return new AnimatorHolder();
    }

    public static final class InstanceHolder {
        public static final EighthProvider INSTANCE = new EighthProvider();
    }
}
