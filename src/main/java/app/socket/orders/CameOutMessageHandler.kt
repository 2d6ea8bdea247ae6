package app.socket.orders

import com.google.gson.Gson
import player.PlayerController

/**
 * The socket's handler of the server's "came out" message, over the use case that handles it
 * (player.PlayerController), as messages.usecase.ServiceProviderFactory kind 24 builds it. No graph
 * builds that kind or registers the handler yet, and the use case holds no member, so it holds none.
 */
class CameOutMessageHandler(
    private val gson: Gson,
    private val playerController: PlayerController
)
