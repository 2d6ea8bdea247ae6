/*
 * get() builds a new SuggestedZonesMapper on each call; InstanceHolder holds one shared factory.
 */
package app.network5;

import fj.d_2;

public final class ParserFactory implements d_2 {
    @Override
    public Object get() {
        return new SuggestedZonesMapper();
    }

    public static final class InstanceHolder {
        public static final ParserFactory instance = new ParserFactory();
    }
}
