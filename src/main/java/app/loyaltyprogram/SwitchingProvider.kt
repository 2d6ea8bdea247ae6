/*
 * Acts as a single Provider class whose integer id chooses what get() builds. Each id reads one
 * dependency from the wrapped provider, casts it to the type that branch expects, and passes it to
 * a constructor. LoyaltyProgramStatusBottomSheet uses id 0 to turn a repository provider into a
 * status source. Nothing is cached, so every get() calls the wrapped provider again.
 */
package app.loyaltyprogram

import action.CommandDispatcher
import app.dispatch2.SubscriptionRegistry as CommandHandler
import android.content.ClipboardManager
import android.content.Context
import app.action.delegate.ActionRecognitionDelegate
import app.action.delegate.ElapsedTimeTracker
import time.Clock as TimeSource
import app.analytics.tracking.DocumentAnalytics
import app.analytics.tracking.OrderAnalytics
import app.analytics.tracking.SessionAnalytics
import app.clipboard.CopyToClipboardUseCase
import app.dispatch2.NavigatorEffects
import app.injection.cache.OverSpeedCounter
import app.listeners.CombinedListener
import app.map3.MapUserActionObserver
import app.messages.repository.MessagesRepository
import app.messages.repository.UpdateMessagesRepository
import repository.UploadingImageRepository
import app.messages.usecase.RegistrationImageFileProvider as UploadingImageInteractor
import app.messages.usecase.MessagesSourceUseCase
import app.messages.usecase.UpdateMessagesStateUseCase
import app.permission.PermissionAvailability as Navigator
import app.network.api.RegistrationApi
import app.order.changes.OrderChangesMapper
import app.mapper.OrderStatusMapper2
import app.prefs.KeyValueStorage
import app.registration.chat.ChatCallSender
import helpers.RegistrationHelper as RegistrationDataSource
import app.registration.mapper.RegistrationImageMapper
import app.registration.mapper.SimpleRegistrationMessageMapper
import app.robot.loader.InteractorLoader
import app.callbacks6.MediatorStateViewModel
import app.stories.analytics.StoryAnalyticsTracker
import analytics4.Tracker
import javax.inject.Provider as BindingFactory
import imageload.GlideImageLoader
import javax.inject.Provider
import map.geometry.MapLifecycleListener
import map.geometry.MapRouteSource
import navigation.distance.DistanceFormatter
import navigation.distance.ManeuverInstructionMapper
import partners.source.PartnersDataSourceImpl
import payment.requisites.RequisitesPreferences
import photocheck.repository.PhotoFilesRepository
import photocheck.feature.PhotoFilesUseCaseImpl
import photocheck.model.PhotoCheckAnalyticsHolder
import registration.impl.AdditionalDataDownloader
import ru.zennomex.driver.feature.partners.data.PartnersRepository

/**
 * Both the provider and id are fixed at construction. The provider must supply the type that the
 * id's branch casts to, otherwise get() throws ClassCastException.
 */
class SwitchingProvider(private val provider: Provider<*>, private val id: Int) : BindingFactory<Any> {

    /**
     * Generic arguments are erased, so the cast for id 1 only checks that the value is a Set. A
     * wrong element type shows up later, where an element is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): Any {
        // Every branch except 20 constructs a new object on each call.
        return when (id) {
            0 -> RepositoryStatusSource(provider.get() as LoyaltyProgramRepository)

            1 -> CommandDispatcher(provider.get() as Set<CommandHandler>)

            // Ids 2 to 4 build NavigatorEffects from the same Navigator type and differ only in
            // the second constructor argument.
            2 -> NavigatorEffects(provider.get() as Navigator, 0)

            3 -> NavigatorEffects(provider.get() as Navigator, 1)

            4 -> NavigatorEffects(provider.get() as Navigator, 2)

            5 -> PhotoCheckAnalyticsHolder(provider.get() as Tracker)

            6 -> PartnersDataSourceImpl(provider.get() as PartnersRepository)

            7 -> PhotoFilesUseCaseImpl(provider.get() as PhotoFilesRepository)

            8 -> SessionAnalytics(provider.get() as Tracker)

            9 -> OrderAnalytics(provider.get() as Tracker)

            10 -> DocumentAnalytics(provider.get() as Tracker)

            11 -> ActionRecognitionDelegate(provider.get() as ChatCallSender)

            12 -> ElapsedTimeTracker(provider.get() as TimeSource)

            13 -> RegistrationDataSource(provider.get() as RegistrationApi)

            14 -> SimpleRegistrationMessageMapper(provider.get() as RegistrationImageMapper)

            15 -> AdditionalDataDownloader(provider.get() as Context)

            16 -> UpdateMessagesStateUseCase(provider.get() as UpdateMessagesRepository)

            17 -> MessagesSourceUseCase(provider.get() as MessagesRepository)

            18 -> UploadingImageInteractor(provider.get() as UploadingImageRepository)

            19 -> RequisitesPreferences(provider.get() as KeyValueStorage)

            // Returns the system clipboard service from the supplied Context, so the provider must
            // yield a Context.
            20 -> {
                val context = provider.get() as Context
                context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            }

            // Expects a ClipboardManager, which is the type that id 20 returns.
            21 -> CopyToClipboardUseCase(provider.get() as ClipboardManager)

            22 -> GlideImageLoader(provider.get() as Context)

            23 -> StoryAnalyticsTracker(provider.get() as Tracker)

            24 -> OrderChangesMapper(provider.get() as OrderStatusMapper2)

            25 -> InteractorLoader(provider.get() as MapRouteSource)

            // Builds MediatorStateViewModel from the CombinedListener that the wrapped provider
            // supplies.
            26 -> MediatorStateViewModel(provider.get() as CombinedListener)

            27 -> ManeuverInstructionMapper(provider.get() as DistanceFormatter)

            // Expects the provider to yield a MapLifecycleListener.
            28 -> MapUserActionObserver(provider.get() as MapLifecycleListener)

            else -> OverSpeedCounter(provider.get() as KeyValueStorage)
        }
    }
}
