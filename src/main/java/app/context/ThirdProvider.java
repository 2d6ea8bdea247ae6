/*
 * Supplies a new FirstDemoRideActionMapper on each get() call, and InstanceHolder keeps one shared
 * ThirdProvider instance.
 */
package app.context;

public final class ThirdProvider implements fj.d_2 {
    @Override
    public Object get() {
        return new FirstDemoRideActionMapper();
    }

    public static final class InstanceHolder {
        public static final ThirdProvider INSTANCE = new ThirdProvider();
    }
}
