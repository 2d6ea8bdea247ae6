/*
 * Hands out a new StoryResponseMapper on every get(), through one shared instance held in
 * InstanceHolder.
 */
package app.stories.mapping;

import fj.d_2;

public final class ObjectProvider implements d_2 {
    public static final class InstanceHolder {
        public static final ObjectProvider INSTANCE = new ObjectProvider();
    }

    @Override
    public Object get() {
        return new StoryResponseMapper();
    }
}
