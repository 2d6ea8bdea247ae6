package restart

import app.restart.AppRestartDataSource
import app.restart.AppRestartListener
import jk.c_2
import lj.o_2
import ru.zennomex.driver.api.v1.entity.offer.AppRestartData

/**
 * One object is both sink and source. observeRestartData returns the same restartSubject that onRestart
 * feeds.
 */
class RestartDataHolder :
    AppRestartListener,
    AppRestartDataSource {

    private val restartSubject = c_2<AppRestartData>()

    override fun onRestart(appRestartData: AppRestartData) = restartSubject.f(appRestartData)

    override fun observeRestartData(): o_2<AppRestartData> = restartSubject
}
