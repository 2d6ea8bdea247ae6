/*
 * Module-internal Gson mapping of a nullable order id read from order_id.
 */
package app.message

import com.google.gson.annotations.SerializedName as b_2

internal class OrderIdData(
        @b_2("order_id") val orderId: String? = null
)
