/*
 * Supplies a new ActiveOrderTimeoutProvider on every get call, through one shared factory instance
 * held in Holder.
 */
package activeorder.data;

public final class ActiveOrderTimeoutProviderFactory implements fj.d_2 {

    public static final class Holder {
        public static final ActiveOrderTimeoutProviderFactory INSTANCE = new ActiveOrderTimeoutProviderFactory();
    }

    @Override
    public final Object get() {
        return new ActiveOrderTimeoutProvider();
    }
}
