/*
 * Declares state observation, a setter for a single SubscribeAction filter, and a stream of
 * WsAppMessage values selected by a list of SubscribeAction filters.
 */
package app.messaging

import app.messages.Result
import app.messages.SubscribeAction
import app.messages.WsAppMessage
import lj.o_2

interface ItemSender {
    fun observeState(): o_2<Result>
    fun setFilter(item: SubscribeAction)
    fun observeFiltered(filter: List<SubscribeAction>): o_2<WsAppMessage>
}
