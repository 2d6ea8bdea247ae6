/*
 * Dependency contract that exposes a RequestExecutor through its features property.
 */
package driver.feature

import app.di26.ComponentDependencies
import app.order.data.RequestExecutor

interface DriverFeatureApi : ComponentDependencies {

    val features: RequestExecutor

}
