/*
 * Maps an ApiData response through the repository's checkAddMessageResult and returns what it
 * gives. Both branches of the switch do the same work, so the kind passed to the constructor does
 * not change the result.
 */
package app.chat;

import app.driver.profile2.ApiData;

import wk.j_2;

public final class ChatRepositoryDelegate implements oj.i_2 {

    public final int kind;
    public final RiderChatRepository repository;

    @Override
    public final Object apply(Object object) {
        switch (kind) {
            case 0:
                RiderChatRepository chatRepository = repository;
                ApiData data = (ApiData) object;
                j_2.e(chatRepository, ("this$0"));
                j_2.e(data, ("it"));
                return chatRepository.checkAddMessageResult(data);
            default:
                RiderChatRepository chatRepository2 = repository;
                ApiData data2 = (ApiData) object;
                j_2.e(chatRepository2, ("this$0"));
                j_2.e(data2, ("it"));
                return chatRepository2.checkAddMessageResult(data2);
        }
    }

    /**
     * Kind is stored unchecked; every value other than 0 takes the default branch.
     */
    public ChatRepositoryDelegate(RiderChatRepository riderChatRepository, int data) {
        kind = data;
        repository = riderChatRepository;
    }
}
