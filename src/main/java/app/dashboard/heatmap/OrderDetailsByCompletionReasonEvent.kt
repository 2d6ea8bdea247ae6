/*
 * Builds an Event2 with no parameters and no isSticky argument, carrying only a fixed name.
 */
package app.dashboard.heatmap

import analytics4.Event2

class OrderDetailsByCompletionReasonEvent() : Event2(
    name = "Детализация заказа отображается в зависимости от причины завершения",
)
