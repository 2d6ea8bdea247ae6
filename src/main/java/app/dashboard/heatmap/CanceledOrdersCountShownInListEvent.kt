/*
 * Builds an Event2 analytics event that has no parameters and carries only a fixed name.
 */
package app.dashboard.heatmap

import analytics4.Event2

class CanceledOrdersCountShownInListEvent() : Event2(
    name = "Количество отмененных заказов отображено в списке",
)
