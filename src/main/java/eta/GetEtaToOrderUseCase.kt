package eta

import api.logs.OrderApi

/** The distance and time from the driver to an order's start point, asked of the order API. */
class GetEtaToOrderUseCase(val orderApi: OrderApi)
