/*
 * Creates a new EntityHolder on every get() call; Holder.INSTANCE shares one provider.
 */
package app.factory5;

public final class EntityProvider implements fj.d_2 {
    @Override
    public Object get() {
        return new EntityHolder();
    }

    public static final class Holder {
        public static final EntityProvider INSTANCE = new EntityProvider();
    }
}
