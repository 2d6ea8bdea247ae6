package app.restart

import ru.zennomex.driver.api.v1.entity.offer.AppRestartData

/**
 * Callback interface that receives the AppRestartData for a restart through onRestart.
 */
interface AppRestartListener {

    fun onRestart(appRestartData: AppRestartData)
}
