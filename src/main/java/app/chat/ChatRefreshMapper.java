/*
 * A two-mode mapping function whose mode is the kind each constructor fixes: the repository
 * constructor sets 0 and the timer use-case constructor sets 1. Inside apply, owner is cast back
 * to the matching type. In the chat mode, apply passes a freshly loaded message list to the
 * repository's appendMessages and returns either that list alone or the messages already held for
 * the current order followed by it. In the other mode, apply adds the incoming Long to time, or
 * subtracts it when reverse is set.
 */
package app.chat;

import java.util.ArrayList;
import java.util.List;

import activeorder.data.IntervalTimerUseCaseImpl;

import logging.Logger2;

import ru.zennomex.driver.api.data.chat.RiderChatMessage;

import wk.j_2;

/**
 * Kind 0 merges loaded rider messages with the cached ones; kind 1 offsets a timer value.
 */
public final class ChatRefreshMapper implements oj.i_2 {

    public final int kind;
    public final Object owner;
    public final long time;
    public final boolean reverse;

    @Override
    public final Object apply(Object object) {
        switch (kind) {
            case 0:
                RiderChatRepository chatRepository = (RiderChatRepository) owner;
                long j = time;
                boolean z = reverse;
                List messageList = (List) object;
                j_2.e(chatRepository, ("this$0"));
                j_2.e(messageList, ("it"));
                // Merging is wanted only past the first page with reverse set: time 20 with
                // reverse true gives true, while time 0 gives false whatever reverse is.
                boolean z2 = j > 0 && z;
                List<RiderChatMessage> result1 = chatRepository.messagesByOrderId.get(chatRepository.currentOrderId);
                Logger2.instance.log(j_2.j("messageList.size: ", result1 == null ? null : Integer.valueOf(result1.size())));
                // With no merge wanted, or no stored messages for the current order, the loaded
                // list is stored and returned unchanged.
                if (!z2 || result1 == null || result1.isEmpty()) {
                    chatRepository.appendMessages(messageList);
                    return messageList;
                }
                ArrayList messageList2 = new ArrayList();
                messageList2.addAll(result1);
                messageList2.addAll(messageList);
                // The stored messages were copied into the new list before appendMessages runs, so
                // the result holds earlier messages first and the new page after, whatever
                // appendMessages does to the stored list.
                chatRepository.appendMessages(messageList);
                return messageList2;
            default:
                IntervalTimerUseCaseImpl useCase = (IntervalTimerUseCaseImpl) owner;
                long j2 = time;
                boolean z3 = reverse;
                Long l = (Long) object;
                j_2.e(useCase, ("this$0"));
                j_2.e(l, ("it"));
                // Time 100 with an input of 30 gives 70 when reverse is set and 130 otherwise.
                if (z3) {
                    return Long.valueOf(j2 - ((Long) object).longValue());
                }
                return Long.valueOf(j2 + ((Long) object).longValue());
        }
    }

    public ChatRefreshMapper(IntervalTimerUseCaseImpl changeOrderUseCase, long j, boolean z) {
        kind = 1;
        owner = changeOrderUseCase;
        time = j;
        reverse = z;
    }

    public ChatRefreshMapper(RiderChatRepository riderChatRepository, long j, boolean z) {
        kind = 0;
        owner = riderChatRepository;
        time = j;
        reverse = z;
    }
}
