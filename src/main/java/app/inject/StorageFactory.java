/*
 * get() builds a new AuthorizedLoader on every call, and Holder keeps one shared factory.
 */
package app.inject;

public final class StorageFactory implements fj.d_2 {
    @Override
    public Object get() {
            return new AuthorizedLoader();
        }

    public static final class Holder {
        public static final StorageFactory INSTANCE = new StorageFactory();
    }
}
