/*
 * Writes each OrderTariffData it receives into holder.statusState.value, replacing the previous
 * value.
 */
package app.order.binders

import app.order.view.OrderTariffData
import kotlin.jvm.internal.Lambda

internal class OrderOptionClickHandler(val holder: OrderViewHolder) : Lambda<Unit>(1), Function1<OrderTariffData, Unit> {
    override fun invoke(it: OrderTariffData) {
        holder.statusState.value = it
    }
}
