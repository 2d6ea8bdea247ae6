/*
 * Restart checker whose shouldRestart returns false for any AppRestartData.
 */
package restart

import app.features4.FeatureFlags
import app.restart.AppRestartChecker
import ru.zennomex.driver.api.v1.entity.offer.AppRestartData

class RestartFilter(features: FeatureFlags) : AppRestartChecker {

    override fun shouldRestart(appRestartData: AppRestartData): Boolean {
        return false
    }
}
