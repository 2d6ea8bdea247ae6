package app.welrazo

import app.message.OrderChangesData
import app.message.SocketMessageEnvelope
import com.google.gson.reflect.TypeToken

/**
 * Subclassing keeps the generic envelope type readable by Gson at runtime.
 */
internal class OrderChangesTypeToken : TypeToken<SocketMessageEnvelope<OrderChangesData>>()
