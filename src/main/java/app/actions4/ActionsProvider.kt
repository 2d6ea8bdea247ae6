/*
 * Core component contract that exposes an OrderRatingSender through the property caches.
 */
package app.actions4

import components.CoreComponent
import app.core2.OrderRatingSender

interface ActionsProvider : CoreComponent {

    val caches: OrderRatingSender
}
