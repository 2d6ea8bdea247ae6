/*
 * Builds an API request whose construction reads three device identifiers through their getters
 * and fallbacks. Construction fails when the first lookup yields null. The request id passes to
 * ApiRequest with a fixed second argument of 0.
 */
package app.auth.device

import app.core.request.ApiRequest
import app.device.identity.DeviceIdGetter
import app.device.identity.DeviceIdProvider
import app.device.identity.GservicesAndroidIdGetter
import app.device.identity.GservicesAndroidIdProvider
import app.device.identity.OrderListIdGetter
import app.device.identity.OrderListIdProvider
import app.util.BitmapUtils

class DeviceIdRequest(
    gservicesAndroidIdProvider: GservicesAndroidIdProvider,
    deviceIdProvider: DeviceIdProvider,
    orderListIdProvider: OrderListIdProvider,
    requestId: Int,
) : ApiRequest<Any>(requestId, 0) {

    init {
        // Each lookup falls back to its default; only the Android ID must be present.
        val androidId: String? = BitmapUtils.getOrDefault(DeviceIdGetter(deviceIdProvider), "")
        val gservicesId: String? = BitmapUtils.getOrDefault(GservicesAndroidIdGetter(gservicesAndroidIdProvider), "")
        // Unlike the two lookups above, which fall back to "", this one falls back to null.
        val orderListId: String? = BitmapUtils.getOrDefault(OrderListIdGetter(orderListIdProvider), null)
        // This check runs after all three lookups, so each getter is still called when
        // construction throws here.
        if (androidId == null) throw NullPointerException("androidId")
    }
}
