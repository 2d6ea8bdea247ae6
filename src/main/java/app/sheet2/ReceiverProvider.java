/*
 * Holder holds a single shared instance. get returns a new MarginDispatcher each time.
 */
package app.sheet2;

public final class ReceiverProvider implements fj.d_2 {

    public static final class Holder {
        public static final ReceiverProvider instance = new ReceiverProvider();
    }

    @Override
    public Object get() {
        return new MarginDispatcher();
    }
}
