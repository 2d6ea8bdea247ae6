/*
 * Supplies a new IssuesActionStatusInfoMapper on each get() call, and InstanceHolder keeps one
 * shared FourthProvider instance.
 */
package app.context;

public final class FourthProvider implements fj.d_2 {
    @Override
    public Object get() {
        return new IssuesActionStatusInfoMapper();
    }

    public static final class InstanceHolder {
        public static final FourthProvider INSTANCE = new FourthProvider();
    }
}
