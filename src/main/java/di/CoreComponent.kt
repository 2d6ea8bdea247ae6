package di

import analytics.Analytics
import android.app.Application
import android.content.Context
import appstate.AppStateRepository
import com.bumptech.glide.load.engine.q_2
import com.google.gson.Gson
import core.CoreModule
import data.DataModule
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Provider
import preferences.AppPreferences
import schedulers.DefaultSchedulerProvider
import schedulers.SchedulerProvider
import services.ServiceModule
import updates.ObserveUpdatesUseCase

/**
 * The core of the application graph: the singletons every feature shares. The feature
 * components' APIs are bound into its holders once they exist.
 */
class CoreComponent(
    val coreModule: CoreModule,
    val dataModule: DataModule,
    val serviceModule: ServiceModule,
    val orderRepositoryModule: q_2,
    val preferencesModule: q_2,
    val mediaModule: Any?,
    val context: Context,
    val application: Application,
    marker: Any?
) {
    val schedulerProvider: SchedulerProvider = DefaultSchedulerProvider()
    val gson = Gson()
    val appPreferences = AppPreferences(context)
    val appStateRepository = AppStateRepository()
    val observeUpdatesUseCase = ObserveUpdatesUseCase()
    private val texts = PublishSubject.create<String>()
    /** The texts the app is told to show. */
    val textUpdates: Observable<String> = texts
    /**
     * The attribution tracker as app.core2.ProviderFactory2 kind 28 makes it: MyTracker's (a stand-in, stubs/com/my/tracker),
     * whose deep links keep their referral code (app.di11.DeepLinkReferralListener). AppsFlyer's (app.analytics2.AppsFlyerAnalytics,
     * app.di16.DependencyProvider kind 20) stays out: its SDK's start needs Xiaomi's install referrer library (com.miui.referrer,
     * not served) and reports to AppsFlyer's servers, which no setting points at this machine.
     */
    private val analytics = Analytics(listOf(app.analytics4.AnalyticsTracker(application,
        app.di11.DeepLinkReferralListener(app.prefs.SharedPreferencesStorage(context, "common_preferences")), "YOUR_TRACKER_APP_ID", false)))

    private val uiApi = LateBinding<Any>()
    private val uiService = LateBinding<Any>()
    private val uiRepository = LateBinding<Any>()
    private val orderApi = LateBinding<Any>()
    val uiApiHolder = Provider { uiApi }
    val uiServiceHolder = Provider { uiService }
    val uiRepositoryHolder = Provider { uiRepository }
    val orderApiHolder = Provider { orderApi }

    fun analytics(): Analytics = analytics
}
