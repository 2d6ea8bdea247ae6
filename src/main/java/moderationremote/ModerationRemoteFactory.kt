package moderationremote

import android.content.Context
import app.auth2.AuthDataSource
import app.rx.retrofit.RxCallAdapterFactory
import app.settings2.SettingsUrls
import com.google.gson.Gson
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import javax.inject.Provider
import okhttp3.OkHttpClient
import photocheck.repository.PhotoControlRepositoryImpl
import photocheck.repository.PhotoModerationApi
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The photo moderation graph's server bindings, picked by id. Id 4 is the photo checks repository
 * over the V2 server: the app's client with the driver's token and device id in the headers (as the
 * fuel page sends them), the app's Gson. The image loader it is handed (SwitchingProvider 22) is
 * not read here.
 */
class ModerationRemoteFactory(
    private val networkClient: Provider<*>,
    private val networkConfig: Provider<*>,
    private val imageLoader: Provider<*>,
    private val context: Provider<*>,
    private val session: Provider<*>,
    private val deviceInfo: Provider<*>,
    private val errorHandler: Provider<*>,
    private val jsonParser: Provider<*>,
    private val id: Int
) : Provider<Any> {

    @Suppress("UNCHECKED_CAST")
    override fun get(): Any = when (id) {
        4 -> PhotoControlRepositoryImpl(
            createApi(),
            context.get() as Context,
            errorHandler.get() as Consumer<Throwable>
        )
        else -> throw AssertionError(id)
    }

    private fun createApi(): PhotoModerationApi {
        val token = session.get() as AuthDataSource
        val deviceId = deviceInfo.get() as String
        val client = (networkClient.get() as OkHttpClient).newBuilder()
            .addInterceptor { chain ->
                chain.proceed(
                    chain.request().newBuilder()
                        .header("Cm-Auth-Token", token.getAuthToken())
                        .header("Cm-Device", deviceId)
                        .build()
                )
            }
            .build()
        return Retrofit.Builder()
            .baseUrl((networkConfig.get() as SettingsUrls).urlConfig.restV2)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(jsonParser.get() as Gson))
            .addCallAdapterFactory(RxCallAdapterFactory(Schedulers.io(), false))
            .build()
            .create(PhotoModerationApi::class.java)
    }
}
