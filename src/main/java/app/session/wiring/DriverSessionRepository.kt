/*
 * Implements Preferences on top of the driver session manager and the driver API. The session
 * comes from a change-driver request, and the flag comes from the stored auth token.
 */
package app.session.wiring

import api.logs.DriverApi
import app.data.Preferences
import app.map.demand.DispatchingMapper
import app.mappers.ResultMapper
import driver.session.DriverSessionManager as DriverInfoManager
import driver.session.ResponseHandler as ResponseManager
import lj.w_2
import ru.zennomex.driver.type.ResponseType
import schedulers.SchedulerProvider
import tj.m_2

internal class DriverSessionRepository(
    private val driverInfoManager: DriverInfoManager,
    private var schedulerProvider: SchedulerProvider,
    private val apiAuthServiceLazy: dagger.Lazy<DriverApi>,
    private val responseManager: ResponseManager
) : Preferences {
    /**
     * The API is taken from dagger.Lazy only when a session is requested. The response is mapped
     * by the CHANGE_DRIVER body mapper and then by DispatchingMapper, with the trampoline
     * scheduler passed into the chain.
     */
    override fun getSession(): lj.a_2 {
        return m_2(
            apiAuthServiceLazy.get().changeDriver(
            ).r(
                schedulerProvider.trampoline()
            ).l(
                responseManager.createBodyMapper(ResponseType.CHANGE_DRIVER)
            ).l(
                DispatchingMapper(responseManager) as io.reactivex.functions.Function<Any?, io.reactivex.SingleSource<Any>>
            )
        )
    }

    /**
     * The auth token is passed through ResultMapper.IS_NOT_BLANK, which gives the Boolean flag
     * flow.
     */
    override fun getFlagFlow(): w_2<Boolean> =
        w_2.p(driverInfoManager.getAuthToken()).q(ResultMapper.IS_NOT_BLANK) as w_2<Boolean>
}
