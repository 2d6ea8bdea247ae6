package photomoderationdi

import analytics4.Tracker
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.chat.model.SwitchingProvider2
import app.loyaltyprogram.SwitchingProvider
import app.viewmodel.ViewModelFactoryProvider
import contextbindings.ContextBindingFactory
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import dagger.internal.MapProviderFactory
import moderationdata.ModerationDataFactory
import moderationremote.ModerationRemoteFactory
import photocheck.feature.PhotoModerationDefaultsFactory
import photocheck.ui.PhotoModerationViewModel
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

    /**
     * The photo-control screen's (PhotoCheckFragment) view model factory: its view model over the same bindings as
     * NeedFenteNorFragment builds them (the photo files, the photo checks at the server, the feed over both).
     */
    fun viewModelFactory(context: Context, dependencies: PhotoModerationV2Dependencies): ViewModelProvider.Factory {
        val contextFactory = InstanceFactory.create(context)
        val localSource = DoubleCheck.provider(ModerationDataFactory(contextFactory,
            LocalSourceDependencyProvider(dependencies), ContextBindingFactory(contextFactory, 5), 28))
        val moderationState = DoubleCheck.provider(SwitchingProvider(localSource, 7))
        val remoteSource = DoubleCheck.provider(ModerationRemoteFactory(NetworkClientProvider(dependencies),
            NetworkConfigProvider(dependencies), SwitchingProvider(contextFactory, 22), contextFactory,
            SessionProvider(dependencies), DeviceInfoProvider(dependencies), ErrorHandlerProvider(dependencies),
            JsonParserProvider(dependencies), 4))
        val moderationRepository = DoubleCheck.provider(
            ModerationDataFactory(remoteSource, RepositoryDependencyProvider(dependencies), moderationState, 29))
        val viewModel = SwitchingProvider2(FeatureApiProvider(dependencies.featureApi()), moderationState,
            moderationRepository, SchedulersProvider(dependencies), ResourcesProvider(dependencies),
            PhotoModerationDefaultsFactory.InstanceHolder.INSTANCE, FeatureTogglesProvider(dependencies), 12)
        return ViewModelFactoryProvider(MapProviderFactory.builder<Class<out ViewModel>, ViewModel>(1)
            .put(PhotoModerationViewModel::class.java, viewModel as Provider<ViewModel>).build()).get()
    }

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
        override fun get(): OkHttpClient = requireNotNull(dependencies.photoModerationClient()) { NULL_MESSAGE }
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
