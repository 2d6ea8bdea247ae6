/*
 * A component dependency with one method that takes a FloatingDriverAppButtonService instance to
 * bind.
 */
package app.di.orders

import app.di26.ComponentDependency
import ru.zennomex.driver.feature.mapwidget.service.FloatingDriverAppButtonService

interface FloatingButtonComponent : ComponentDependency {
    fun bindFloatingButtonService(service: FloatingDriverAppButtonService)
}
