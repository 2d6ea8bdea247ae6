package chatupload

import app.common.Optional
import chatmessages.MediaMessage
import syncrequest.SyncRequest

/**
 * Fetches the files of the last server media message after a pause, shorter with the fast-sync
 * toggle on (SwitchedFunction kind 29).
 */
class ChatMessagesSyncer(
    @JvmField val featureToggles: FeatureToggles,
    @JvmField val messageSync: MessageSync
) {

    /** The chat's feature toggles; fastSync's value is a Boolean. */
    fun interface FeatureToggles {
        fun fastSync(): Optional<*>
    }

    /** Fetches a message's attachments; previous is the sync still running, if any. */
    fun interface MessageSync {
        fun sync(attachments: MediaMessage.Attachments, previous: SyncRequest?, request: SyncRequest): lj.a_2
    }
}
