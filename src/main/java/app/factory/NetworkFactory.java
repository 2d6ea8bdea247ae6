/*
 * get() builds a new StoriesPageUrlExecutor on every call, and Holder keeps one shared factory.
 */
package app.factory;

public final class NetworkFactory implements fj.d_2 {
    @Override
    public Object get() {
            return new StoriesPageUrlExecutor();
        }

    public static final class Holder {
        public static final NetworkFactory INSTANCE = new NetworkFactory();
    }
}
