/*
 * RxJava Function whose mode field picks one of three mappings on a ChatMessagesLoader. Mode 0
 * maps a Long tick to adding stub messages built from StoryHolder's items. Mode 1 takes a fetched
 * list of RegistrationDocuments and, under the loader's lock, either replays the loader's current
 * messages one by one or passes the list on as is. In both cases the completable from
 * handleServerActionIfExistUseCase follows. The replay sends each message through
 * MessageDelayMapper mode 1 and then this class's mode 2, which turns one message into
 * MessageUpdateCallable snapshots of the loader's delayedMessages list.
 */
package app.chat2;

import app.chat.story.StoryHolder;
import androidx.core.math.MathUtils;
import io.reactivex.Completable;
import io.reactivex.Observable;
import kotlin.collections.CollectionsKt;
import io.reactivex.functions.Function;
import registration.extras.DocumentInputType;
import registration.extras.RegistrationDocument;
import torsano.callbacks.ChatActionRunnable;
import kotlin.jvm.internal.Intrinsics;
import xj.c0_2;
import xj.l0_2;

import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class ChatStreamMapper implements Function {
    /**
     * 0 and 1 select their own cases; any other value, such as the 2 used below, takes the default
     * branch.
     */
    public final int mode;

    public final ChatMessagesLoader owner;

    public ChatStreamMapper(ChatMessagesLoader owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public Object apply(Object param) {

        int mode = this.mode;
        String str,lastMessageId;
        switch (mode) {
            case 0: {
                ChatMessagesLoader owner = this.owner;
                Long it = (Long) param;

                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");
                // toList takes StoryHolder's items as they stand at this tick.
                List list = CollectionsKt.toList(StoryHolder.instance.items);
                // The emitted value is Integer 0, which matches the Integer cast in
                // MessageDelayMapper mode 0.
                return owner.addStubMessagesUseCase.addStubMessages(null, list, false, "").g(Observable.just(0));
            }
            case 1: {
                ChatMessagesLoader owner = this.owner;
                boolean pendingMsgFound;
                List<RegistrationDocument> updates = (List) param;
                // The loader's monitor is held while its current messages are read and the stream
                // is assembled, so both see the same list. The monitor is released when the method
                // returns, before the returned stream is subscribed.
                synchronized (owner) {
                    // Ids of the first and last current messages; each is null when the list is
                    // empty.
                    RegistrationDocument rd = CollectionsKt.firstOrNull(owner.getCurrentMessages());
                    String str2 = rd == null ? null : rd.getDocumentId();
                    rd = CollectionsKt.lastOrNull(owner.getCurrentMessages());
                    str = rd == null ? null : rd.getDocumentId();

                    boolean result = false;

                    // An empty update list leaves pendingMsgFound false, so it always takes the
                    // pass-through branch.
                    if(updates instanceof Collection && updates.isEmpty()) result = false;

                    else {
                        // The loop does not stop at the first match; result only records whether
                        // any update carries the last current message's id.
                        for (RegistrationDocument doc : updates) {
                            if (Intrinsics.areEqual(doc.getDocumentId(), str)) {
                                result = true;
                            }
                        }
                    }
                            pendingMsgFound = result;


                    Observable stream;
                    // Replay happens only when the loader's chat id differs from the first current
                    // message's id and some update carries the last current message's id. Example:
                    // current ids [a, b, c], chat id x and an update with id c give a replay with
                    // lastMessageId a.
                    if((Intrinsics.areEqual(owner.getChatId(), str2) ^true) &&
                            pendingMsgFound){
                        lastMessageId = str2;
                        owner.setLastMessageId(lastMessageId);
                        Observable loaded;
                        // Java monitors are re-entrant, and this thread already holds the owner's
                        // lock from the outer block, so this nested lock does not block.
                        synchronized (owner) {
                            // concatMap keeps each message's MessageDelayMapper step in list
                            // order; Integer.MAX_VALUE is the flatMap concurrency limit, and false
                            // means errors are not delayed.
                            loaded = Observable.fromIterable(owner.getCurrentMessages()).concatMap( new MessageDelayMapper( owner, 1)).flatMap(new ChatStreamMapper( owner, 2), false, Integer.MAX_VALUE);
                        } //lets merge concurrently
                        ChatActionRunnable chat_runnable = new ChatActionRunnable( owner,  lastMessageId);
                        // ChatActionRunnable gets the id just stored and runs once the replayed
                        // stream completes.
                        stream = loaded.doOnComplete(chat_runnable);

                    }
                    else {
                        Objects.requireNonNull(updates, "item is null");
                        // Otherwise the updates list itself is handed to l0_2.
                        stream = new l0_2<>(updates);
                    }



                    Completable completable = owner.handleServerActionIfExistUseCase.send((List)updates);
                            Objects.requireNonNull(completable, "other is null");
                    // concatWith subscribes to the completable only after stream completes, so the
                    // server actions built from the raw updates come after the emitted messages in
                    // both branches.
                    Observable resultStream = stream.concatWith(completable);
                    return resultStream;
                }
            }
            default: {
                final ChatMessagesLoader owner = this.owner;
                final RegistrationDocument message = (RegistrationDocument) param;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(message, "message");
                // Image messages skip the refresh timing below.
                boolean hasImage = message.getInputType() == DocumentInputType.IMAGES;

                if (hasImage) {
                    // The message is appended first, so the overwrite step that follows replaces
                    // this same last entry and returns the list as it stands; q is given a zero
                    // wait.
                    owner.getDelayedMessages().add(message);
                    MessageUpdateCallable callable1 = new MessageUpdateCallable(owner, message);
                    return new c0_2(callable1).q(0, TimeUnit.MILLISECONDS);
                } else {
                    // The time is read before start() resets it, so the pause uses the elapsed
                    // time from the previous cycle.
                    long currentTime = owner.timeGettingNewMessagesUseCase.elapsed();
                    owner.timeGettingNewMessagesUseCase.start();
                    // This is the refresh delay that remains, with a floor of 0. Example: refresh
                    // delay 3000 and elapsed 1200 give 1800; elapsed 4000 gives 0.
                    long pause = currentTime < owner.getRefreshDelay() ? owner.getRefreshDelay() - currentTime : 0;
                    MessageUpdateCallable callable2 = new MessageUpdateCallable(message, owner);

                    Observable clocked=  new c0_2<>(callable2);
                    MessageUpdateCallable callable3 = new MessageUpdateCallable(owner, message);
                    // The placeholder snapshot comes first, then the overwrite snapshot, with
                    // pause passed to q on the second source; both steps act on the same message.
                    return clocked.concatWith(new c0_2(callable3).q(pause, TimeUnit.MILLISECONDS));
                }
            }
        }
    }
}
