/*
 * Supplies a new ActiveOrderEventRelay on every get call, through one shared factory instance held
 * in Holder.
 */
package activeorder.data;

public final class ActiveOrderEventRelayFactory implements fj.d_2 {

    public static final class Holder {
        public static final ActiveOrderEventRelayFactory INSTANCE = new ActiveOrderEventRelayFactory();
    }

    @Override
    public final Object get() {
        return new ActiveOrderEventRelay();
    }
}
