/*
 * Dagger factory whose get() builds a new ActionGroupAppender on each call; Holder keeps one
 * shared factory instance.
 */
package app.chat2;

import dagger.internal.Factory;

public final class ChatSessionFactory implements Factory {
    @Override
    public Object get() {
        return new ActionGroupAppender();
    }

    public static final class Holder {
        public static final ChatSessionFactory instance = new ChatSessionFactory();
    }
}
