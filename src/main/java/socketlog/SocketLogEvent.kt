/*
 * Open base for socket log events; details defaults to an empty sorted map, so keys come out in
 * String order.
 */
package socketlog

import androidx.annotation.StringRes
import java.util.SortedMap

open class SocketLogEvent(
    @StringRes val messageResId: Int,
    val connectionName: String,
    val details: SortedMap<String, String> = sortedMapOf(),
    val cause: Throwable? = null
)
