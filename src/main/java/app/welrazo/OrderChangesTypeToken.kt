/*
 * Keeps the generic order changes envelope type available to Gson at runtime.
 */
package app.welrazo

import app.message.OrderChangesV2Data as OrderChangesData
import app.message.SocketMessageEnvelope
import com.google.gson.reflect.TypeToken

internal class OrderChangesTypeToken : TypeToken<SocketMessageEnvelope<OrderChangesData>>()
