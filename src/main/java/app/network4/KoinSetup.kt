/*
 * Builds the SDK's Koin container. It first registers the app context, then declares singletons
 * for Moshi, preferences, the OkHttp client, Retrofit, the API interfaces and the repositories.
 * Koin creates each single on its first get. The client's timeouts and logging, and Retrofit's
 * base URL, are therefore fixed from FuelSdk and the stored settings at that first resolution. The
 * OkHttpClient single itself resolves SettingsRepository to read its timeouts.
 */
package app.network4

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import app.api.ApiRepository
import app.network.interceptors.RequestHeadersInterceptor
import app.repository.FuelRepository
import app.search.SearchGasRepository
import app.settings.SettingsRepository
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.KoinApplication
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.logger.Level
import org.koin.core.module.Module
import org.koin.dsl.binds
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import net.zaltevio.MoshiConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Passed to koinApplication as the app declaration, so invoke runs once while the container is
 * built.
 */
object KoinSetup : Function1<KoinApplication, Unit> {

    @OptIn(KoinInternalApi::class)
    override operator fun invoke(koinApplication: KoinApplication) {
        // Throws if FuelSdk.appContext has not been set yet.
        val context: Context = FuelSdk.appContext

        val koin = koinApplication.koin
        if (koin.logger.isAt(Level.INFO)) {
            koin.logger.info("[init] declare Android Context")
        }

        // Контекст приложения регистрируется также под типом Application
        if (context is Application) {
            // The true flag lets these definitions override any existing Context binding.
            koin.loadModules(listOf(module {
                single { context } binds arrayOf(Context::class, Application::class)
            }), true)
        } else {
            // Any other context is bound under Context only.
            koin.loadModules(listOf(module {
                single { context }
            }), true)
        }

        koinApplication.modules(fuelModule(FuelSdk.appContext))
    }

    fun fuelModule(context: Context): Module = module {
        single<Moshi> { Moshi.Builder().build() }

        // Mode 0 is private mode, so only this app can read the file.
        single<SharedPreferences> { context.getSharedPreferences("fuel_preferences", 0) }

        single<OkHttpClient> {
            val builder = OkHttpClient.Builder()
            // Interceptors run in the order added, so logging comes last and sees the auth and
            // header changes.
            builder.addInterceptor(AuthTokenInterceptor.INSTANCE)
            builder.addInterceptor(RequestHeadersInterceptor(1))
            if (FuelSdk.initialized) {
                val loggingInterceptor = HttpLoggingInterceptor()
                loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
                builder.addInterceptor(loggingInterceptor)
            }
            // Each timeout re-reads the stored settings, so all three use apiTimeoutSeconds as
            // stored when the client is first built.
            val timeout = get<SettingsRepository>().getSettings().apiTimeoutSeconds
            val unit = TimeUnit.SECONDS
            builder.readTimeout(timeout, unit)
            builder.writeTimeout(get<SettingsRepository>().getSettings().apiTimeoutSeconds, unit)
            builder.connectTimeout(get<SettingsRepository>().getSettings().apiTimeoutSeconds, unit)
            builder.build()
        }

        single<Retrofit> {
            val builder = Retrofit.Builder()
            builder.client(get<OkHttpClient>())
            builder.baseUrl(FuelSdk.baseUrl + "api/")
            builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            builder.addConverterFactory(MoshiConverterFactory.create(get<Moshi>()))
            builder.build()
        }

        // Each API interface is a proxy over the one shared Retrofit, so all of them use the same
        // client and timeouts.
        single<ApiRepository.SettingsApi> {
            get<Retrofit>().create(ApiRepository.SettingsApi::class.java)
        }

        single<ApiRepository.StationsApi> {
            get<Retrofit>().create(ApiRepository.StationsApi::class.java)
        }

        single<ApiRepository.FuelingApi> {
            get<Retrofit>().create(ApiRepository.FuelingApi::class.java)
        }

        single<ApiRepository> { ApiRepository() }

        single<SearchGasRepository> { SearchGasRepository(get<ApiRepository>()) }

        single<FuelRepository> { FuelRepository() }

        // Shares the ApiRepository, preferences and Moshi singletons, so saved settings use the
        // same JSON setup as responses.
        single<SettingsRepository> {
            SettingsRepository(
                get<ApiRepository>(),
                get<SharedPreferences>(),
                get<Moshi>()
            )
        }
    }
}
