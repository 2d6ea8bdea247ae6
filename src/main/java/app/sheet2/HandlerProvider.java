/*
 * Holder keeps one shared instance. Each get call creates a new BottomSheetStateTracker.
 */
package app.sheet2;

public final class HandlerProvider implements fj.d_2 {

    public static final class Holder {
        public static final HandlerProvider instance = new HandlerProvider();
    }

    @Override
    public Object get() {
        return new BottomSheetStateTracker();
    }
}
