package websocket

import app.messages.Result
import channel.ValueChannel

/** Passes on each state of the socket connection it is told about (errorlog.CallbackDispatcher case 5). */
class ConnectionStateRelay {
    @JvmField val states = ValueChannel<Result>()
}
