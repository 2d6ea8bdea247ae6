package app.offers

import app.events.di.SocketConnection
import app.offers3.CurrentOfferRepository
import offeranalytics.OfferAnalytics
import schedulers.SchedulerProvider

/**
 * Keeps the current order offer in sync with the socket: the socket's events (observed on the main
 * thread) become a polling state, and while polling is on the current offer is read from
 * [currentOfferRepository]; each offer that goes on is tracked through [analytics]. The stream is
 * built by visibility.DispatchFunction (kind 28) with SyncEventConsumer, SyncStateMapper,
 * SyncFilter, EventConsumer (15), MappingFunction (7), GuardPredicate (5) and CombinerFunction (2).
 */
class SyncTriggerHandler(
    @JvmField val syncSource: SocketConnection,
    @JvmField val schedulers: SchedulerProvider,
    @JvmField val analytics: OfferAnalytics,
    @JvmField val currentOfferRepository: CurrentOfferRepository,
)
