/*
 * Provides a shared route-item click callback that ignores every click.
 */
package app.navigator.impl

import app.model2.SelectRouteItem
import kotlin.jvm.internal.Lambda

object NoOpSelectRouteClick : Lambda<Unit>(1), (SelectRouteItem) -> Unit {
    override fun invoke(item: SelectRouteItem) {}
}
