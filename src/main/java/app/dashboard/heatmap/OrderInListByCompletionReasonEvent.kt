/*
 * Builds an Event2 with no parameters that is marked sticky and identified only by its fixed name.
 */
package app.dashboard.heatmap

import analytics4.Event2

class OrderInListByCompletionReasonEvent() : Event2(
    name = "Заказ в списке отображается в зависимости от причины завершения",
    isSticky = true,
)
