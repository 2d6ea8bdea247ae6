/*
 * Creates a new InstanceHolder on every get() call; Holder.INSTANCE shares one provider.
 */
package app.factory5;

public final class InstanceProvider implements fj.d_2 {
    @Override
    public Object get() {
        return new InstanceHolder();
    }

    public static final class Holder {
        public static final InstanceProvider INSTANCE = new InstanceProvider();
    }
}
