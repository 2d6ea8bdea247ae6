/*
 * Holder keeps one shared instance, created on first access. Each get call builds a new
 * StatusInfoControllerImpl.
 */
package app.issues2;

public final class InteractorProvider implements fj.d_2 {

    public static final class Holder {
        public static final InteractorProvider instance = new InteractorProvider();
    }

    @Override
    public Object get() {
        return new StatusInfoControllerImpl();
    }
}
