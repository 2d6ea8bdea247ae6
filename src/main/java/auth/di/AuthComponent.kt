package auth.di

import app.account.AccountComponent
import app.advertising.AdvertisingIdProvider
import app.broadcast.TextSource
import app.di26.ComponentDependencies
import app.features4.FeatureFlags
import app.lookup2.Searcher
import app.lookup2.TitleProvider
import app.locale.LocaleSource
import app.navigation.callbacks.IntentLauncher
import app.paymentfailed.di.PaymentFailedComponent
import app.pipeline2.ItemHandler
import analytics4.Tracker
import api.response2.ApiResponseParser
import com.google.gson.Gson
import app.phone.PhoneFormatter
import module.data.ResultWithFlag
import authanalytics.AuthAnalyticsUseCase
import auth.AuthPreferenceUseCase
import authdomain.LogoutFromAuthUseCase
import logout.ObserveLogOutUseCase
import app.security.SecurityApi

/**
 * What the auth feature takes from its host. AuthFeatureFactory resolves it through
 * DependencyProvider and passes coordinator and resourceProvider on as AuthComponentImpl's config
 * and device dependencies. getLocationProvider is in getter form: the active order's AppComponent reads the
 * graph's locationProvider as another type.
 */
interface AuthComponent : ComponentDependencies {
    val authVerifier: ObserveLogOutUseCase
    val gateway: Searcher
    val coordinator: PaymentFailedComponent
    val smsApi: AdvertisingIdProvider
    val authEvents: AuthAnalyticsUseCase
    val elapsedTimer: PhoneFormatter
    val jsonParser: Gson
    val versionName: String
    val remoteLogger: TextSource
    val zipkinTracer: Tracker
    val deviceApi: FeatureFlags
    fun getLocationProvider(): SecurityApi
    val authVersion: LogoutFromAuthUseCase
    val authRegistry: AuthPreferenceUseCase
    val preferenceApi: ItemHandler
    val sourceTag: LocaleSource
    val linkGenerator: IntentLauncher
    val responseParser: ApiResponseParser
    val stringRegistry: TitleProvider
    val resourceProvider: AccountComponent
    val analyticsTracker: ResultWithFlag
}
