package screenstate;

import activeorder.mapper.ActiveOrderScreenStateMapper;

/**
 * Provides the active-order screen's state mapper (ComponentFactory 17's fourth argument); it
 * needs nothing from the graph.
 */
public final class ScreenStateFactory implements fj.d_2<ActiveOrderScreenStateMapper> {

    public static final class InstanceHolder {
        public static final ScreenStateFactory INSTANCE = new ScreenStateFactory();
    }

    @Override
    public ActiveOrderScreenStateMapper get() {
        return new ActiveOrderScreenStateMapper();
    }
}
