package driverinfo

import app.api.driver.DriverApi
import app.driver.gateway.TokenStatusRepository
import app.driver.mapping.DispatchingFunction
import app.driver.profile2.DriverInitialData
import app.factory2.GeneralSettings
import app.lookup2.Searcher
import app.pipeline2.ItemHandler
import com.google.gson.Gson
import driver.session.DriverSessionManager
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import lj.w_2
import schedulers.SchedulerProvider

class DriverInfoLoader(
    apiDriverInfoManager: TokenStatusRepository,
    val driverInfoManager: DriverSessionManager,
    val dataSource: SchedulerProvider,
    val mapper: ItemHandler,
    val gson: Gson,
    val storage: DriverApi,
    val general: GeneralSettings,
): Searcher {
    /**
     * params is ignored; the result comes only from the driver profiles request.
     */
    override fun execute(params: String): w_2<DriverInitialData> {
        val requestOptions = storage.getDriverProfiles()
        // DispatchingFunction is given this loader itself, not selected fields.
        return w_2.of(requestOptions.flatMap(DispatchingFunction(this) as Function<Any, SingleSource<DriverInitialData>>))
    }
}
