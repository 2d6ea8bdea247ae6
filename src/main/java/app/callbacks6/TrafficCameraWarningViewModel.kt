/*
 * Drives the traffic-camera warning button and better-route flow from route events and RouteState
 * actions. The first LoadedRouteState seeds betterRoute, registers the four callbacks in features
 * with featureMediator and subscribes to the camera status loader. After that, the callbacks
 * switch warningState between visible and hidden, wrap route events into betterRoute, and keep the
 * latest OrderStatus2 in cameraInfo. Idle and better-route states send analytics tagged with that
 * status code and report results through featureMediator.onResult. onCleared unregisters the
 * callbacks and clears the disposables.
 */
package app.callbacks6

import androidx.lifecycle.v_2
import app.delivery.ui.OrderStatus2
import app.factory7.SignWarningMapper
import app.listeners.CombinedListener
import app.map.navigation.FabState
import app.map.navigation.NavigationState
import app.map.navigation.RouteState
import app.model2.TrafficSignWarningData
import app.order.analytics2.FindBetterRouteClickEvent
import app.order.analytics2.FindBetterRouteShowEvent
import app.robot.loader.Loader
import app.route.event.RouteEventHandler
import app.route.event.RouteUpdate
import analytics4.Tracker
import base.viewmodel.BaseViewModel
import qj.a_2
import schedulers.SchedulerProvider
import io.reactivex.internal.functions.Functions

class TrafficCameraWarningViewModel(
    private val featureMediator: CombinedListener,
    private val baseSchedulerProvider: SchedulerProvider,
    private val observeTrafficCameraStatusUseCase: Loader,
    private val trafficSignWarningMapper: SignWarningMapper,
    private val analytics: Tracker,
) : BaseViewModel() {
    /**
     * Stays null until FeedbackCallback delivers a status, so earlier analytics events get an
     * empty stage via orEmpty().
     */
    private var cameraInfo: OrderStatus2? = null
    val cameraStatus = v_2<TrafficSignWarningData>()

    /**
     * Starts as HiddenFab; VoidCallback sets VisibleFab and VoidListener sets it back.
     */
    val warningState = v_2<FabState>(FabState.HiddenFab)
    val betterRoute = v_2<NavigationState>()

    private val features = listOf(
        RouteEventHandler.ActionHandler.VoidCallback {
            warningState.k(FabState.VisibleFab)
        },
        RouteEventHandler.ActionHandler.VoidListener {
            warningState.k(FabState.HiddenFab)
        },
        RouteEventHandler.ActionHandler.RouteEventCallback {
            // This uses the same betterRoute.d() null test that handleAction uses to detect the
            // first load, so route events are wrapped only after a LoadedRouteState has seeded
            // betterRoute.
            if (betterRoute.d() != null) {
                betterRoute.k(NavigationState(it))
            }
        },
        RouteEventHandler.ActionHandler.FeedbackCallback {
            cameraInfo = it
        }
    )

    override fun onCleared() {
        // Removal passes the same list instance that handleAction gave to onItemsAdded.
        featureMediator.onItemsRemoved(features)
        disposables.b()
    }

    fun handleAction(routeState: RouteState) {
        when (routeState) {
            is RouteState.LoadedRouteState -> {
                // Callbacks are registered and the camera status observed only on the first loaded state.
                if (betterRoute.d() == null) {
                    // Seeding betterRoute makes the d() null test fail for later
                    // LoadedRouteStates, which keeps registration and subscription to a single
                    // time.
                    betterRoute.k(routeState.initialState)

                    featureMediator.onItemsAdded(features)

                    // The loader is subscribed with the trampoline scheduler, with
                    // CallbackConsumer(this) and Functions.ON_ERROR_MISSING passed as handlers.
                    addDisposable(
                        observeTrafficCameraStatusUseCase()
                            .m0(baseSchedulerProvider.trampoline())
                            .k0(CallbackConsumer(this), Functions.ON_ERROR_MISSING, a_2.c, a_2.d)
                    )
                }
            }
            is RouteState.IdleRouteState -> {
                analytics.dispatchScreen(
                    FindBetterRouteShowEvent(
                        stage = cameraInfo?.statusCode.orEmpty()
                    )
                )
            }
            is RouteState.BetterRouteState -> when (routeState) {
                RouteState.BetterRouteState.BetterRouteDismissed -> {
                    // NoBetterRoute is reported only when warningState.d() equals VisibleFab;
                    // dismissing in any other state sends nothing.
                    if (warningState.d() == FabState.VisibleFab) {
                        featureMediator.onResult(
                            RouteUpdate.RouteUpdateEvent.NoBetterRoute
                        )
                    }
                }
                is RouteState.BetterRouteState.BetterRouteFound -> {
                    // The click event is dispatched before the found route is forwarded, using the
                    // same stage value as the show event.
                    analytics.dispatchScreen(
                        FindBetterRouteClickEvent(
                            stage = cameraInfo?.statusCode.orEmpty()
                        )
                    )
                    featureMediator.onResult(
                        RouteUpdate.RouteUpdateEvent.BetterRouteFound(
                            routeState.betterRoute
                        )
                    )
                }
            }
            else -> Unit
        }
    }
}
