/*
 * Declares one operation that loads chat data for an order id, returned as CacheMetaData wrapped
 * in w_2.
 */
package chat.data

import cache.CacheMetaData
import lj.w_2

interface ChatLoader {
    fun loadChat(orderId: String): w_2<CacheMetaData>
}
