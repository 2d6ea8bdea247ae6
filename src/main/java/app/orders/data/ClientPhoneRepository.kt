/*
 * Loads a client phone number for an order as a String stream. load builds one chain from the API
 * call; CommandLogConsumer, MapperFunction.clientPhoneNumber, DispatchingConsumer and
 * SwitchedFunction are layered over it, each of the three objects given the order id, the last two
 * also this repository. execute just returns load(query).
 */
package app.orders.data

import app.api2.ClientPhoneApi
import app.auth2.AuthDataSource
import app.diagnostics2.CommandLogConsumer
import app.diagnostics2.SwitchedFunction
import app.loader.StringLoader
import app.mapper.common.MapperFunction
import app.runtime.dispatch.DispatchingConsumer
import lj.w_2
import usecase.GetOrderUseCase
import yj.j_2
import yj.k_2
import yj.s_2

internal class ClientPhoneRepository
    constructor(
        private val clientPhoneApi: ClientPhoneApi,
        val getOrderUseCase: GetOrderUseCase,
        private val getUserIdInteractor: AuthDataSource
    ) : StringLoader,
    app.network3.RequestExecutor {

    @JvmField val params = Params()

    override fun load(orderId: String): w_2<String> {
        // getAuthToken() is evaluated each time load runs, while the chain is being built. The
        // mapper is cast to a Function from Any to String, and SwitchedFunction is cast to a
        // Function from Throwable to SingleSource<String>, the type RxJava takes for resuming a
        // failed Single.
        return s_2(
            k_2(
                j_2(
                    clientPhoneApi
                        .fetchClientPhone(orderId, getUserIdInteractor.getAuthToken())
                        .E(),
                    CommandLogConsumer(orderId, 4)
                ).q(MapperFunction.clientPhoneNumber as io.reactivex.functions.Function<Any, String>),
                DispatchingConsumer(orderId, this)
            ),
            SwitchedFunction(orderId, this) as io.reactivex.functions.Function<Throwable, io.reactivex.SingleSource<String>>
        )
    }

    /** The rider's number for the order id the active order's contact asks with (RiderPhoneProvider, ContactViewModel). */
    override fun execute(query: String): io.reactivex.Single<String> = load(query)

    // A mutable holder exposed through params. phoneNumber stays null until something assigns it.
    class Params {
        @JvmField var phoneNumber: String? = null
        @JvmField var orderId: String = ""
    }
}
