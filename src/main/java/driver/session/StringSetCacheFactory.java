/*
 * A factory whose get returns a new, empty StringSetCache on every call, with SingletonHolder
 * keeping one shared factory.
 */
package driver.session;

public final class StringSetCacheFactory implements fj.d_2 {

    @Override
    public Object get() {
        return new StringSetCache();
    }

    // Ленивая загрузка.
    public static final class SingletonHolder {

        public static final StringSetCacheFactory instance = new StringSetCacheFactory();
    }
}
