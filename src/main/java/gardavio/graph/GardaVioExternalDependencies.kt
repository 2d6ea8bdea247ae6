package gardavio.graph

import analytics4.Tracker
import app.orderstate.OrderStateSource
import robot.repository.MapRenderer
import schedulers.SchedulerProvider

/**
 * What the app hands the spin-the-city promo (registered in DependencyRegistry under
 * GardaVioKeys.EXTERNAL_DEPENDENCIES_KEY before the promo's sheet opens): the promo's progress, partners and prize
 * sources, the robot's state, the schedulers and the analytics.
 */
interface GardaVioExternalDependencies {
    val orderStateSource: OrderStateSource
    val robotRepository: MapRenderer
    val schedulers: SchedulerProvider
    val analytics: Tracker
}
