/*
 * Captures the full generic envelope type with balance data, so Gson can deserialize it.
 */
package app.welrazo

import app.message.SocketMessageEnvelope
import com.google.gson.reflect.TypeToken
import ru.zennomex.driver.api.data.wsapp.balance.NotifyBalanceChangedData

internal class BalanceChangedTypeToken :
    TypeToken<SocketMessageEnvelope<NotifyBalanceChangedData>>()
