/*
 * Compares the current route's duration with the best route's and reports the result to the
 * mediator as navigation events. The handlers registered in init drive it: a better-route event
 * carrying the stored revision, or a no-better-route event, ends with Idle and ExitEvent. The two
 * unit handlers re-run publishState, and one of them first switches the controller to active.
 * setRoutesData stores new data and publishes at once.
 */
package app.factory4

import analytics4.Event2 as Event
import analytics4.Tracker
import app.listeners.CombinedListener
import app.listeners.Listener as Handler
import app.route.event.RouteUpdate.RouteUpdateEvent
import app.route.event.RouteEvent.RouteEventIdle
import app.route.event.RouteEvent.RouteRevision
import driver.navigation.EventHandler
import driver.navigation.NavigationEvent
import jk.c_2
import jk.f_2

/**
 * Сравнивает текущий маршрут с лучшим и сообщает, сколько времени можно сэкономить
 */
class RouteController(
    private val featureMediator: CombinedListener,
    private val analytics: Tracker,
) {
    /**
     * Set only by the UnitHandlerA handler and never cleared in this class; while false,
     * publishState sends ResumeEvent instead of a route comparison.
     */
    private var active: Boolean = false
    val events: f_2<RouteState> = c_2()

    /**
     * Starts as EMPTY, whose zero durations give a delta of 0, so the first active publish yields
     * RouteEventIdle.
     */
    private var routesData: RoutesData = RoutesData.EMPTY

    // Минимальная экономия в секундах, при которой предлагается лучший маршрут
    private var thresholdSeconds = 60

    private val actions = listOf<Handler>(
        EventHandler.SingleArgHandler { event ->
            when (event) {
                is RouteUpdateEvent.BetterRouteFound -> {
                    // When the event's route revision differs from the stored one, the event is
                    // logged rather than acted on.
                    if (event.betterRoute.revision == routesData.revision) {
                        events.f(RouteState.Idle)
                        featureMediator.onResult(NavigationEvent.ExitEvent)
                    } else {
                        analytics.dispatchEvent(
                            Event(
                                "Wrong revision in route action",
                                mapOf(
                                    "expectedRevision" to routesData.revision,
                                    "receivedRevision" to event.betterRoute.revision,
                                    "action" to when (event as RouteUpdateEvent) {
                                        is RouteUpdateEvent.BetterRouteFound -> "OnBetterRouteExistClicked"
                                        RouteUpdateEvent.NoBetterRoute -> "OnShowAvailableRoutesClicked"
                                    },
                                ),
                            ),
                        )
                        // Re-publishes the unchanged stored data, so listeners again get the state
                        // that matches the stored revision.
                        setRoutesData(routesData)
                    }
                }
                is RouteUpdateEvent.NoBetterRoute -> {
                    events.f(RouteState.Idle)
                    featureMediator.onResult(NavigationEvent.ExitEvent)
                }
            }
        },
        EventHandler.UnitEventHandler.UnitHandlerB {
            // Re-publishes without touching active, so it sends ResumeEvent until UnitHandlerA has
            // run.
            publishState()
        },
        EventHandler.UnitEventHandler.UnitHandlerA {
            // Must come before publishState, otherwise this call would still send ResumeEvent.
            active = true
            publishState()
        },
    )

    init {
        // actions is declared above this block and initializers run in source order; moving init
        // higher would register a null list.
        featureMediator.onItemsAdded(actions)
    }

    fun setRoutesData(routesData: RoutesData) {
        this.routesData = routesData
        publishState()
    }

    fun publishState() {
        if (active) {
            // Positive when currentRoute takes longer than bestRoute; with EMPTY data both
            // durations are zero, so delta is 0.
            val delta = routesData.currentRoute.duration.inSeconds - routesData.bestRoute.duration.inSeconds

            // The threshold is inclusive. Current 900 s and best 840 s give delta 60 and a
            // RouteRevision with revisionNumber 1, while delta 59 gives RouteEventIdle.
            val event = if (delta >= thresholdSeconds) {
                RouteRevision(
                    revisionNumber = delta / 60,
                    revision = routesData.bestRoute.text,
                )
            } else {
                RouteEventIdle
            }

            featureMediator.onResult(NavigationEvent.RouteUpdateEvent(event))
        } else {
            featureMediator.onResult(NavigationEvent.ResumeEvent)
        }
    }
}
