/*
 * Preserves the generic driver status envelope type for Gson deserialization at runtime.
 */
package app.welrazo

import app.message.SocketMessageEnvelope
import com.google.gson.reflect.TypeToken
import ru.zennomex.api.v2.model.DriverStatusResponse

internal class DriverStatusTypeToken : TypeToken<SocketMessageEnvelope<DriverStatusResponse>>()
