/*
 * Builds the stream of registration chat messages and holds the state its helper objects share.
 * observeMessages chains ChatStreamMapper mode 0 (first call only), MessageDelayMapper,
 * CallbackDispatcher, PredicateFilter and ChatStreamMapper mode 1. Each of these receives this
 * loader, so they have access to lastMessageId, chatId, currentMessages and delayedMessages.
 * updateMessages merges a session list into currentMessages. clear resets the ids, delayedMessages
 * and the session repository, and leaves currentMessages as it is.
 */
package app.chat2

import camera.CallbackDispatcher
import app.features4.FeatureFlags
import app.mappers.PredicateFilter
import app.registration.chat.ChatDocumentsSender
import app.registration.chat.ChatMessagesProvider
import actions.AddStubMessagesUseCase
import contracts.SessionRepository
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import registration.extras.RegistrationDocument
import schedulers.SchedulerProvider
import usecases.ChatMessagesUseCase
import usecases.LastMessagesUseCase
import xj.v_2
import java.util.concurrent.TimeUnit

class ChatMessagesLoader(
        @JvmField val handleServerActionIfExistUseCase: ChatDocumentsSender,
        @JvmField val getLastRegistrationMessagesFromListUseCase: LastMessagesUseCase,
        @JvmField val addStubMessagesUseCase: AddStubMessagesUseCase,
        @JvmField val getMessagesUseCase: ChatMessagesProvider,
        @JvmField val timeGettingNewMessagesUseCase: SessionRepository,
        private val baseSchedulerProvider: SchedulerProvider,
        @JvmField val features: FeatureFlags
) : ChatMessagesUseCase {

    var lastMessageId = ""
    var chatId = ""
    var currentMessages: MutableList<RegistrationDocument> = arrayListOf()
    /**
     * Subtracted from every session list in updateMessages; its last entry's documentId is
     * compared with lastMessageId.
     */
    var delayedMessages: MutableList<RegistrationDocument> = arrayListOf()

    override fun observeMessages(isFirstRelue: Boolean): lj.o_2<List<RegistrationDocument>> {

        // With newDelayInRegistration on, the start delay is 0 ms, otherwise 1000 ms.
        val delay = if(features.newDelayInRegistration.value) 0L else 1000L
        // A first call starts from lj.o_2.t0 with that delay and goes through ChatStreamMapper
        // mode 0. Later calls start from lj.o_2.Q(0) and skip that step.
        val messages = (if(isFirstRelue) lj.o_2.t0(delay, TimeUnit.MILLISECONDS)
                .F(ChatStreamMapper(this@ChatMessagesLoader,0) as Function<Long, ObservableSource<Int>>, false, Int.MAX_VALUE) else lj.o_2.Q(0))
                .F(MessageDelayMapper(this@ChatMessagesLoader,0) as Function<Int, ObservableSource<List<RegistrationDocument>>>, false, Int.MAX_VALUE)
                .z(CallbackDispatcher(this@ChatMessagesLoader), qj.a_2.d, qj.a_2.c, qj.a_2.c)
        return v_2(messages, PredicateFilter(this@ChatMessagesLoader))
                .n0(ChatStreamMapper(this@ChatMessagesLoader,1) as Function<List<RegistrationDocument>, ObservableSource<List<RegistrationDocument>>>)
    }

    /**
     * The refresh delay is 1000 ms with the flag on and 3000 ms with it off.
     */
    fun getRefreshDelay(): Long {
        return if(features.newDelayInRegistration.value) 1000L else 3000L
    }

    fun updateMessages(sessionMessages: MutableList<RegistrationDocument>) {
        // Removal is by equality, so a changed copy of a delayed message stays in the new list.
        val newMessageList = sessionMessages.minus(delayedMessages).toMutableList()
        // With delayedMessages empty this is null, and it never equals the non-null lastMessageId,
        // so the list is replaced.
        val lastMessage = delayedMessages.lastOrNull()

        // Same last message: refresh only the entries whose ids still match by position
        if(lastMessage?.documentId == lastMessageId) {
            // For example, with current [A, B] and new [A', C], index 0 ids match, so A becomes
            // A'. Index 1 differs, so B stays. Extra new entries are not added.
            currentMessages.forEachIndexed { i, item ->
                if(newMessageList.size > i)
                    if(newMessageList[i].documentId == item.documentId)
                        currentMessages[i] = newMessageList[i]
            }
        }else{
            // This swaps the list object itself, so holders of the old reference keep the old
            // contents.
            currentMessages = newMessageList
        }
    }

    override fun clear() {
        lastMessageId = ""
        chatId = ""
        delayedMessages.clear()
        timeGettingNewMessagesUseCase.reset()
    }
}
