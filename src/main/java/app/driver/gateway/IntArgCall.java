/*
 * Requests the dispatcher chat messages from the repository's chatApi each time call() runs. tries
 * is sent as its decimal string, so 1 becomes "1", and value is cast to int, which keeps its low
 * 32 bits.
 */
package app.driver.gateway;

import java.util.concurrent.Callable;

public final class IntArgCall implements Callable {
    public final ChatRepository repository;
    public final int tries;
    public final long value;

    @Override
    public final Object call() {
        ChatRepository chatRepository = this.repository;
        int tries = this.tries;
        long value = this.value;
        return chatRepository.chatApi.getDispatcherChatMessages(String.valueOf(tries), (int) value);
    }

    public IntArgCall(ChatRepository chatRepository, int i, long j) {
        this.repository = chatRepository;
        this.tries = i;
        this.value = j;
    }
}
