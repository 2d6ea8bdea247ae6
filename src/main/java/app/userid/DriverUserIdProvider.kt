/*
 * Builds an AppUrls stream. A value from a callable bound to this provider is turned into an
 * observable by a function also bound to it, and each result is mapped to AppUrls by a shared
 * response mapper.
 */
package app.userid

import app.api2.DriverSettingsApi
import app.auth2.AuthDataSource
import app.background.DispatchCallable
import app.map.visibility.DispatchFunction
import app.mapper.common.ResultMapper
import app.urls.AppUrls
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import lj.w_2
import yj.b_2
import java.util.concurrent.Callable
import javax.inject.Provider

class DriverUserIdProvider(
    val driverApi: Provider<DriverSettingsApi>,
    val getUserIdInteractor: AuthDataSource
) : UserIdProvider {

    override fun observeUrls(): w_2<AppUrls> {
        return b_2<String>(DispatchCallable(this) as Callable<String>, 1)
            .n(DispatchFunction(this) as Function<String, ObservableSource<Any>>)
            .R(ResultMapper.urlsResponseToUrls as Function<Any, AppUrls>)
            .E()
    }
}
