/*
 * Combines a newly loaded page of comments with the repository's stored comments. The constructor
 * captures offset, useCache and append, and apply tests them against the stored list. It then
 * stores the page through addComments with the append flag and returns either the page alone or
 * the stored comments followed by the page.
 */
package app.chat;

import java.util.ArrayList;
import java.util.List;

import wk.j_2;

/**
 * Stores loaded comments and, when paging with a positive offset, prepends the already cached ones.
 */
public final class MessageListMerger implements oj.i_2 {

    public final DispatcherChatRepository repository;
    public final long offset;
    public final boolean useCache;
    public final boolean append;

    public MessageListMerger(DispatcherChatRepository repository, long j, boolean z, boolean z2) {
        this.repository = repository;
        offset = j;
        useCache = z;
        append = z2;
    }

    @Override
    public final Object apply(Object object) {
        DispatcherChatRepository chatRepository = repository;
        long j = offset;
        boolean z = useCache;
        boolean z2 = append;
        List list = (List) object;
        j_2.e(chatRepository, ("this$0"));
        j_2.e(list, ("it"));
        // All three conditions must hold; offset 0, useCache false or an empty stored list each
        // skip the merge and return the page unchanged.
        if (j > 0 && z && !chatRepository.comments.isEmpty()) {
            ArrayList arrayList = new ArrayList();
            arrayList.addAll(0, chatRepository.comments);
            arrayList.addAll(list);
            chatRepository.addComments(list, z2);
            return arrayList;
        }
        chatRepository.addComments(list, z2);
        return list;
    }
}
