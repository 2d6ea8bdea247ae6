/*
 * Supplies a new PermissionRequestRegistry on each get() call, and InstanceHolder keeps one shared
 * InstanceProvider instance.
 */
package app.provider2;

public final class InstanceProvider implements fj.d_2 {
    @Override
    public Object get() {
        return new PermissionRequestRegistry();
    }

    public static final class InstanceHolder {
        public static final InstanceProvider INSTANCE = new InstanceProvider();
    }
}
