package app.shapes;

import dagger.internal.Factory;

/**
 * The diagnostics screen's issue icon: each get() builds a new OvalIconProvider; the component
 * wraps this factory so that one instance is shared.
 */
public final class IconProviderFactory implements Factory<IconProvider> {
    @Override
    public IconProvider get() {
        return new OvalIconProvider();
    }

    public static final class InstanceHolder {
        public static final IconProviderFactory INSTANCE = new IconProviderFactory();
    }
}
