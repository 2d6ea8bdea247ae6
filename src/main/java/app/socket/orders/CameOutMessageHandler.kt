package app.socket.orders

import com.google.gson.Gson
import usecase.OrderUseCase

/**
 * The socket's handler of the server's "came out" message, over the use case that handles it
 * (usecase.OrderUseCase, the coordinator's came-out use case), as messages.usecase.ServiceProviderFactory
 * kind 24 builds it. No graph builds that kind or registers the handler yet, so it holds no member.
 */
class CameOutMessageHandler(
    private val gson: Gson,
    private val playerController: OrderUseCase
)
