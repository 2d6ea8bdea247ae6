/*
 * Builds an Event2 with no parameters and a fixed name, and marks it sticky through isSticky.
 */
package app.dashboard.heatmap

import analytics4.Event2

class CanceledOrdersViewShownEvent() : Event2(
    name = "Отображена вью с поддержкой отмененных заказов",
    isSticky = true,
)
