/*
 * Declares up and down streams of message data wrapped in Optional and recording either kind.
 * recordDown accepts null, unlike recordUp.
 */
package app.store

import app.common.Optional
import app.message.CameOutMessageData
import app.message.ClientTrackingMessageData
import lj.o_2

interface VoteStore {
    fun observeVotesUp(): o_2<Optional<ClientTrackingMessageData>>
    fun observeVotesDown(): o_2<Optional<CameOutMessageData>>
    fun recordUp(entry: ClientTrackingMessageData)
    fun recordDown(entry: CameOutMessageData?)
}
