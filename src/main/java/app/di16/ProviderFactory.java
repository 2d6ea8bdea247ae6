/*
 * Hands out a new RequestCache on each get; Holder.instance holds one shared factory.
 */
package app.di16;

public final class ProviderFactory implements fj.d_2 {

    public static final class Holder {

        public static final ProviderFactory instance = new ProviderFactory();
    }

    @Override
    public Object get() {
        return new RequestCache();
    }
}
