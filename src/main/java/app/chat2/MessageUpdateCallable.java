/*
 * Two steps that ChatStreamMapper's default mode runs against ChatMessagesLoader's delayedMessages
 * list. Each call changes that list in place and returns toList of it, so a subscriber gets the
 * list as it stands right after that step. The append step is chained before the overwrite step
 * for the same message, so the overwrite replaces the placeholder as long as nothing else is
 * appended in between.
 */
package app.chat2;

import kotlin.collections.CollectionsKt;
import registration.extras.RegistrationDocument;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Two steps on the loader's displayed messages (delayedMessages). The constructor's argument order picks the step: (message,
 * owner) appends a placeholder, and (owner, message) overwrites the last entry.
 */
public final class MessageUpdateCallable implements Callable {
    /**
     * 1 for the append step and 0 for the overwrite step; call() reads it to pick the branch.
     */
    public final int mode;

    public final RegistrationDocument message;
    public final ChatMessagesLoader owner;

    public MessageUpdateCallable(RegistrationDocument message, ChatMessagesLoader owner) {
        this.mode = 1;
        this.message = message;
        this.owner = owner;
    }

    public MessageUpdateCallable(ChatMessagesLoader owner, RegistrationDocument message) {
        this.mode = 0;
        this.owner = owner;
        this.message = message;
    }

    @Override
    public Object call() {
        switch (mode) {
            case 0: {
                final ChatMessagesLoader owner = this.owner;
                final RegistrationDocument message = this.message;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(message, "$message");
                List<RegistrationDocument> displayedMessages = owner.getDelayedMessages();
                // Replaces index size() - 1, so an empty list throws IndexOutOfBoundsException.
                // Example: size 3 overwrites index 2.
                displayedMessages.set(displayedMessages.size() - 1, message);
                Intrinsics.stringPlus("добавляем корректное сообщение вместо сообщения с загрузкой lastMessage = ", message);
                return CollectionsKt.toList(owner.getDelayedMessages());
            }
        }
        RegistrationDocument message = this.message;
        final ChatMessagesLoader owner = this.owner;
        Intrinsics.checkNotNullParameter(message, "$message");
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.stringPlus("message = ", message);
        // Rebuilds the message from its own getters, except that the fifth argument is
        // Boolean.TRUE.
        RegistrationDocument registrationDocument = message.copy(message.getId(), message.getSequenceNumber(), message.getType(), message.getOwner(), Boolean.TRUE, message.getComment(), message.getImages(), message.getDetails(), message.getEditable(), message.getNote());
        // Appended at the end, which is the index the overwrite step later replaces.
        owner.getDelayedMessages().add(registrationDocument);
        Intrinsics.stringPlus("добавили сообщения с загрузкой loadingMessage = ", registrationDocument);
        return CollectionsKt.toList(owner.getDelayedMessages());
    }
}
