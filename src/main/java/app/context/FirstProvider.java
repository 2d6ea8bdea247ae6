/*
 * Supplies a new BlockingStatusInfoMapper on each get() call, and InstanceHolder keeps one shared
 * FirstProvider instance.
 */
package app.context;

public final class FirstProvider implements fj.d_2 {
    @Override
    public Object get() {
        return new BlockingStatusInfoMapper();
    }

    public static final class InstanceHolder {
        public static final FirstProvider INSTANCE = new FirstProvider();
    }
}
