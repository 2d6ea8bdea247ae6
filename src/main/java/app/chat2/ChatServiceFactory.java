/*
 * Dagger factory whose get() builds a new LastClientMessagesFilter on each call; Holder keeps one
 * shared factory instance.
 */
package app.chat2;

import dagger.internal.Factory;

public final class ChatServiceFactory implements Factory {
    @Override
    public Object get() {
        return new LastClientMessagesFilter();
    }

    public static final class Holder {
        public static final ChatServiceFactory instance = new ChatServiceFactory();
    }
}
