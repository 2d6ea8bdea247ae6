/*
 * Requests the client chat messages from the repository's chatApi, with token and value as given,
 * each time call() runs. getClientMessages wraps it in Single.defer, so every subscription sends a
 * fresh request.
 */
package app.driver.gateway;

import java.util.concurrent.Callable;

public final class StringDelayCall implements Callable {
    public final ChatRepository repository;
    public final String token;
    public final long value;

    @Override
    public final Object call() {
        ChatRepository chatRepository = this.repository;
        String token = this.token;
        long value = this.value;
        return chatRepository.chatApi.getClientChatMessages(token, value);
    }

    public StringDelayCall(ChatRepository chatRepository, String str, long j) {
        this.repository = chatRepository;
        this.token = str;
        this.value = j;
    }
}
