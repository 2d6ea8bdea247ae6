package yg

import api.logs.BillApi
import app.billing.mapping.BillInfoMapper

/**
 * The active order's bill info: the API that answers it (TaggedFunction 1 asks it for the order's
 * taximeter bill) and the mapper that turns the answer into the bill the screen shows
 * (app.map.visibility.DispatchFunction 15).
 */
class BillInfoHandler(
    @JvmField val billApi: BillApi,
    @JvmField val billInfoMapper: BillInfoMapper
)
