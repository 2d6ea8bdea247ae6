/*
 * Pairs an AppWorkingModeFlow chain with a WebSocket listener as one immutable value.
 */
package app.mockserver

import okhttp3.WebSocketListener as o0_2
import app.contracts.AppWorkingModeFlow

class InterceptedCall(
    val chain : AppWorkingModeFlow,
    val call : o0_2
)
