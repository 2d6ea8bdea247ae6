/*
 * Gson-mapped order message whose changes list holds NetworkOrderChangeItem entries; status, an
 * OrderStatus2, is the only var, and title and message lack defaults.
 */
package app.message

import com.google.gson.annotations.SerializedName as b_2
import ru.zennomex.driver.api.v1.model.response.OrderStatus2 as OrderStatus

class NetworkOrderMessage(
        @b_2("idhash") val idHash: String? = null,
        @b_2("status") var status: OrderStatus?,
        @b_2("revision") val revision: String? = null,
        @b_2("changes") val changes: List<NetworkOrderChangeItem>? = null,
        @b_2("title") val title: String?,
        @b_2("message") val message: String?
)
