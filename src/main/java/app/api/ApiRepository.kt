package app.api

import app.network4.FuelSdk
import io.reactivex.Single
import retrofit2.http.GET
import ru.zennomex.fuelsdk.settings.domain.SettingsResponse

/**
 * The fuel SDK's REST APIs, made by KoinSetup's Retrofit (base URL FuelSdk.baseUrl + "api/") and
 * read from the SDK's Koin graph on first use.
 */
class ApiRepository {

    internal val settingsApi: SettingsApi by lazy { FuelSdk.koin.get<SettingsApi>() }

    internal interface SettingsApi {
        /** The SDK settings, under the response's "sdk" key. */
        @GET("settings")
        fun getSettings(): Single<SettingsResponse>
    }

    interface StationsApi

    interface FuelingApi
}
