/*
 * Gson-mapped order change payload: every field is nullable with a null default, so keys missing
 * from the JSON leave that property null.
 */
package app.message

import com.google.gson.annotations.SerializedName as b_2
import ru.zennomex.driver.api.v1.model.response.OrderStatus2

data class OrderChangesV2Data(
    @b_2("idhash")
    val orderId: String? = null,
    @b_2("revision")
    val revision: String? = null,
    @b_2("changes")
    val changes: List<OrderChangeV2Data>? = null,
    @b_2("message")
    val message: String? = null,
    @b_2("title")
    val title: String? = null,
    @b_2("status")
    val status: OrderStatus2? = null,
)
