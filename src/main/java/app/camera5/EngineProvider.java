/*
 * Supplies a new FileHashCalculator on each get call, and InstanceHolder keeps one shared
 * provider.
 */
package app.camera5;

public final class EngineProvider implements fj.d_2
{
    @Override
    public Object get() {
        return new FileHashCalculator();
    }

    public static final class InstanceHolder {
        public static final EngineProvider instance = new EngineProvider();
    }
}
