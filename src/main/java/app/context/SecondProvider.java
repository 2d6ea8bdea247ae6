/*
 * Supplies a new CarBlockingActionMapper on each get() call, and InstanceHolder keeps one shared
 * SecondProvider instance.
 */
package app.context;

public final class SecondProvider implements fj.d_2 {
    @Override
    public Object get() {
        return new CarBlockingActionMapper();
    }

    public static final class InstanceHolder {
        public static final SecondProvider INSTANCE = new SecondProvider();
    }
}
