/*
 * A singleton KProperty1 that delegates every member to ActiveOrder::order.
 */
package activeorder.ui

import app.order4.ActiveOrder
import app.order4.Order
import kotlin.reflect.KProperty1

object OrderAccessor: KProperty1<ActiveOrder, Order?> by ActiveOrder::order
