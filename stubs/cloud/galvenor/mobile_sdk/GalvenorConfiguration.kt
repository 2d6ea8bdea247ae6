// Stand-in for the Galvenor analytics SDK's configuration (see Galvenor.kt).
package cloud.galvenor.mobile_sdk

import android.content.Context

class GalvenorConfiguration(val context: Context, val host: String, val endpointId: String, val subscribeCustomerIfCreated: Boolean) {
    class Builder(private val context: Context, private val host: String, private val endpointId: String) {
        private var subscribeCustomer = false

        fun subscribeCustomerIfCreated(value: Boolean) = apply { subscribeCustomer = value }

        fun build() = GalvenorConfiguration(context, host, endpointId, subscribeCustomer)
    }
}
