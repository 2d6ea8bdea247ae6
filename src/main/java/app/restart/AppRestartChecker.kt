/*
 * Interface deciding, from one AppRestartData, whether a restart should happen.
 */
package app.restart

import ru.zennomex.driver.api.v1.entity.offer.AppRestartData

interface AppRestartChecker {

    fun shouldRestart(appRestartData: AppRestartData): Boolean
}
