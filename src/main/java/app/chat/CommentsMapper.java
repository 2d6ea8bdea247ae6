/*
 * Converts dispatcher-chat data for display, with kind fixed at construction. Kind 0 turns each
 * Comment into a CommentMessage in the same order, keeping its id, date, text and file link and
 * deriving the direction. Any other kind passes an add-comment response to the repository's
 * checkAddCommentResult, the same work CommentsFunction does in its default branch.
 */
package app.chat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ru.zennomex.driver.api.data.chat.ChatAddCommentData;
import ru.zennomex.driver.api.data.chat.Comment;

import chatmessages.CommentMessage;
import chatmessages.MessageDirection;

import wk.j_2;

public final class CommentsMapper implements oj.i_2 {

    public final int kind;
    public final DispatcherChatRepository repository;

    @Override
    public final Object apply(Object object) {
        switch (kind) {
            case 0:
                DispatcherChatRepository chatRepository = repository;
                List<Comment> list = (List<Comment>) object;
                j_2.e(chatRepository, ("this$0"));
                j_2.e(list, ("it"));
                // A fresh list is built, so the input list is left as it is; an empty input yields
                // an empty list.
                ArrayList messageList = new ArrayList();
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    Comment comment = (Comment) iterator.next();
                    // A byUser value of 1 marks a comment written by the driver.
                    MessageDirection messageDirection = comment.getByUser() == 1 ? MessageDirection.OUTGOING : MessageDirection.INCOMING;
                    // Fields are copied as they are, with no null handling for date, text or file
                    // link at this point.
                    messageList.add(new CommentMessage(comment.getId(), comment.getDate(), messageDirection, comment.getComment(), comment.getFileLink()));
                }
                return messageList;
            default:
                DispatcherChatRepository chatRepository2 = repository;
                ChatAddCommentData commentData = (ChatAddCommentData) object;
                j_2.e(chatRepository2, ("this$0"));
                j_2.e(commentData, ("it"));
                return chatRepository2.checkAddCommentResult(commentData);
        }
    }

    public CommentsMapper(DispatcherChatRepository dispatcherChatRepository, int data) {
        kind = data;
        repository = dispatcherChatRepository;
    }
}
