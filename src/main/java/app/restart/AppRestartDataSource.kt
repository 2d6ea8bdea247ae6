/*
 * Interface exposing AppRestartData as an o_2 stream through observeRestartData.
 */
package app.restart

import lj.o_2
import ru.zennomex.driver.api.v1.entity.offer.AppRestartData

interface AppRestartDataSource {

    fun observeRestartData(): o_2<AppRestartData>
}
