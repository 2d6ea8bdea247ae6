/*
 * A mapping step over dispatcher-chat responses, with the branch picked by the kind given to the
 * constructor. Kind 0 takes the comment list out of a get-comments response. Any other kind passes
 * an add-comment response to the repository's checkAddCommentResult and returns what it gives.
 */
package app.chat;

import java.util.List;


import kotlin.collections.CollectionsKt;
import ru.zennomex.driver.api.data.chat.ChatAddCommentData;
import ru.zennomex.driver.api.data.chat.ChatGetCommentsData;
import ru.zennomex.driver.api.data.chat.Comment;

import wk.j_2;

public final class CommentsFunction implements oj.i_2 {

    public final int kind;
    public final DispatcherChatRepository repository;

    @Override
    public final Object apply(Object object) {
        switch (kind) {
            case 0:
                DispatcherChatRepository chatRepository = repository;
                ChatGetCommentsData data = (ChatGetCommentsData) object;
                j_2.e(chatRepository, ("this$0"));
                j_2.e(data, ("it"));
                List<Comment> list = data.getComments();
                // A null comment list is replaced with CollectionsKt.emptyList(), so this branch never emits null.
                return list == null ? CollectionsKt.emptyList() : list;
            default:
                DispatcherChatRepository chatRepository2 = repository;
                ChatAddCommentData commentData = (ChatAddCommentData) object;
                j_2.e(chatRepository2, ("this$0"));
                j_2.e(commentData, ("it"));
                // Every kind other than 0 lands here, so an unexpected kind gets the add-comment
                // check rather than an error.
                return chatRepository2.checkAddCommentResult(commentData);
        }
    }

    public CommentsFunction(DispatcherChatRepository dispatcherChatRepository, int data) {
        this.kind = data;
        repository = dispatcherChatRepository;
    }
}
