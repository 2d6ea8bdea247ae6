package app.di11

import analytics4.Tracker
import app.chat.UnreadMessagesCounterRepository
import app.di.factories.ChatUnreadCounterProvider
import app.di.presenter.PresenterFactory
import app.imageloading.ImageLoader
import app.offers.feed.OfferFeed
import app.order.OrderFeatureFactory
import chat.messages.DriverReadMessages
import dagger.internal.DoubleCheck
import driver.session.ResponseHandler
import javax.inject.Provider
import mappers.ButtonModelMapper
import ru.zennomex.driver.feature.activeorder.data.datasource.RamEntityDataSource
import schedulers.SchedulerProvider

/**
 * The rider chat's part of the graph: the nine providers OrderFeatureFactory kind 6 builds
 * RiderChatViewModel from, in its order. The two parts nothing else hands on are made here:
 * one DriverReadMessages per chat graph (the view model emits on its subject, readers of the chat
 * subscribe to the same instance), and ChatUnreadCounterProvider over [unreadCounters], the counters'
 * data source that UnreadMessagesCounterRepository (ChatViewModelFactory) fills, so the rider chat's
 * count it zeroes is the one the badges read. The encoder is the tree's Base64 one (PresenterFactory).
 */
class RiderChatViewModelModule(
    private val schedulers: Provider<SchedulerProvider>,
    unreadCounters: Provider<RamEntityDataSource<UnreadMessagesCounterRepository.ChatType, Int>>,
) {
    val driverReadMessages: Provider<DriverReadMessages> = DoubleCheck.provider(Provider { DriverReadMessages() })
    val markRiderChatMessagesAsRead: Provider<ChatUnreadCounterProvider> =
        Provider { ChatUnreadCounterProvider(unreadCounters.get()) }

    /** A new RiderChatViewModel on each get(), its responseManager set from [responseHandler]. */
    fun viewModelProvider(
        tracker: Provider<Tracker>,
        activeOrderStatus: Provider<OfferFeed>,
        imageLoader: Provider<ImageLoader>,
        orderStageMapper: Provider<ButtonModelMapper>,
        responseHandler: Provider<ResponseHandler>,
    ): Provider<*> = OrderFeatureFactory(schedulers, driverReadMessages, tracker, markRiderChatMessagesAsRead,
        activeOrderStatus, imageLoader, orderStageMapper, PresenterFactory(), responseHandler, 6)
}
