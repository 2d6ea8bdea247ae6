/*
 * Supplies application settings from the API to anything that uses ApplicationSettingsSource. The
 * first getApplicationSettings call builds a chain from fetchAppSettings through DispatchFunction,
 * and every later call returns that same object.
 */
package app.settings5

import api.ApplicationSettingsSource
import app.api2.AppApi
import app.map.visibility.DispatchFunction
import com.google.gson.Gson
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import lj.w_2
import retrofit2.Response
import ru.zennomex.api.v2.model.ApplicationSettings

class ApplicationSettingsRepository(
    val gson: Gson,
    val apiProvider: AppApi,
) : ApplicationSettingsSource {

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still build the chain only
     * once.
     */
    val appSettingsLazy = lazy {
        // DispatchFunction receives this repository and is cast to the function type the chain
        // expects.
        w_2.o(apiProvider.fetchAppSettings()).l(
            DispatchFunction(this) as Function<Response<ApplicationSettings>, SingleSource<ApplicationSettings>>
        )
    }

    override fun getApplicationSettings(): w_2<ApplicationSettings> {
        return appSettingsLazy.value
    }
}
