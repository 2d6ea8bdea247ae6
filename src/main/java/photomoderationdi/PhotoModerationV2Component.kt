package photomoderationdi

import analytics4.Tracker
import app.auth2.AuthDataSource
import app.settings2.SettingsUrls
import com.google.gson.Gson
import io.reactivex.functions.Consumer
import okhttp3.OkHttpClient
import photocheck.repository.PhotoModerationApi
import app.listeners.CombinedListener
import driver.contracts.ChangeRequestFactory
import javax.inject.Provider
import photocheck.model.PhotoCheckAnalyticsHolder
import photocontrolviewmodel.FenteNorInteractor
import schedulers.SchedulerProvider
import suggest2.SuggestDismissSource

/**
 * The photo moderation graph's providers over PhotoModerationV2Dependencies, as NeedFenteNorFragment
 * wires them by hand. Each get() asks the dependencies again and fails on null as a component
 * method would.
 */
internal object PhotoModerationV2Component {

    private const val NULL_MESSAGE = "Cannot return null from a non-@Nullable component method"

    class FeatureApiProvider(private val featureApi: ChangeRequestFactory) : Provider<ChangeRequestFactory> {
        override fun get(): ChangeRequestFactory = featureApi
    }

    /** The removal of the urgent check's suggest, which the photo check feed (kind 29) takes. */
    class RepositoryDependencyProvider(private val dependencies: PhotoModerationV2Dependencies) : Provider<SuggestDismissSource> {
        override fun get(): SuggestDismissSource = requireNotNull(dependencies.removeSuggestUseCase()) { NULL_MESSAGE }
    }

    class SchedulersProvider(private val dependencies: PhotoModerationV2Dependencies) : Provider<SchedulerProvider> {
        override fun get(): SchedulerProvider = requireNotNull(dependencies.schedulers()) { NULL_MESSAGE }
    }

    /** PhotoModerationViewModel's fifth argument (SwitchingProvider2 kind 12): the tracker. */
    class ResourcesProvider(private val dependencies: PhotoModerationV2Dependencies) : Provider<Tracker> {
        override fun get(): Tracker = requireNotNull(dependencies.analytics()) { NULL_MESSAGE }
    }

    /** PhotoModerationViewModel's last argument: the feature mediator. */
    class FeatureTogglesProvider(private val dependencies: PhotoModerationV2Dependencies) : Provider<CombinedListener> {
        override fun get(): CombinedListener = requireNotNull(dependencies.featureMediator()) { NULL_MESSAGE }
    }

    class LocalSourceDependencyProvider(private val dependencies: PhotoModerationV2Dependencies) : Provider<PhotoModerationApi> {
        override fun get(): PhotoModerationApi = requireNotNull(dependencies.photoModerationApi()) { NULL_MESSAGE }
    }

    class NetworkClientProvider(private val dependencies: PhotoModerationV2Dependencies) : Provider<OkHttpClient> {
        override fun get(): OkHttpClient = requireNotNull(dependencies.networkClient()) { NULL_MESSAGE }
    }

    class NetworkConfigProvider(private val dependencies: PhotoModerationV2Dependencies) : Provider<SettingsUrls> {
        override fun get(): SettingsUrls = requireNotNull(dependencies.urlSettings()) { NULL_MESSAGE }
    }

    class SessionProvider(private val dependencies: PhotoModerationV2Dependencies) : Provider<AuthDataSource> {
        override fun get(): AuthDataSource = requireNotNull(dependencies.authDataSource()) { NULL_MESSAGE }
    }

    class DeviceInfoProvider(private val dependencies: PhotoModerationV2Dependencies) : Provider<String> {
        override fun get(): String = requireNotNull(dependencies.deviceId()) { NULL_MESSAGE }
    }

    class ErrorHandlerProvider(private val dependencies: PhotoModerationV2Dependencies) : Provider<Consumer<Throwable>> {
        override fun get(): Consumer<Throwable> = requireNotNull(dependencies.errorHandler()) { NULL_MESSAGE }
    }

    class JsonParserProvider(private val dependencies: PhotoModerationV2Dependencies) : Provider<Gson> {
        override fun get(): Gson = requireNotNull(dependencies.gson()) { NULL_MESSAGE }
    }

    class FenteNorInteractorProvider(private val dependencies: PhotoModerationV2Dependencies) : Provider<FenteNorInteractor> {
        override fun get(): FenteNorInteractor = requireNotNull(dependencies.fenteNorInteractor()) { NULL_MESSAGE }
    }

    class FenteNorAnalyticsProvider(private val dependencies: PhotoModerationV2Dependencies) : Provider<PhotoCheckAnalyticsHolder> {
        override fun get(): PhotoCheckAnalyticsHolder = requireNotNull(dependencies.fenteNorAnalytics()) { NULL_MESSAGE }
    }
}
