package app.changestatus

import analytics4.ConditionsLogEvent
import analytics4.Tracker
import app.activeorder.ObserveActiveOrderLoadingStateUseCase
import app.activeorder.ObserveDropToInitialStateUseCase
import app.errors.errorContextOf
import app.order.model.ActiveOrderLoadingState
import app.usecase.BooleanStringCheck
import app.usecase.BooleanStringOperation
import app.usecase.ModelListStringOperation
import app.usecase.ModelStringOperation
import javax.inject.Inject
import javax.inject.Provider
import lj.o_2
import ride.order.state.ChangeOrderStatusButtonModel
import ride.order.state.ViewState

class ChangeOrderStatusButtonUseCase @Inject constructor(
    private val observeChangeOrderStatusModelFromOrderDetails: ModelListStringOperation,
    private val observeChangeOrderStatusButtonEnabledUseCase: BooleanStringOperation,
    private val observeChangeOrderStatusButtonVisibility: BooleanStringCheck,
    private val observeDropChangeOrderStatusButtonToInitialStateEventsUseCase: ObserveDropToInitialStateUseCase,
    private val observeActiveOrderLoadingStateUseCase: ObserveActiveOrderLoadingStateUseCase,
    private val processOrderStatusButtonModelSourcesEventUseCase: Provider<ActiveOrderState>,
    private val analytics: Tracker,
) : ModelStringOperation {

    override fun execute(orderId: String): o_2<ChangeOrderStatusButtonModel> {
        // One state holder per execute call; every source below writes into this same instance.
        val state = processOrderStatusButtonModelSourcesEventUseCase.get()
        val change =
            observeChangeOrderStatusModelFromOrderDetails.execute(orderId)
                .R<ViewState> { ViewState.Model(it.buttonModel) }
                .z(qj.a_2.d, { logError("model", it) }, qj.a_2.c, qj.a_2.c)
                .Z { ViewState.Error(it) }
        val button =
            observeChangeOrderStatusButtonEnabledUseCase.execute(orderId)
                .R { ViewState.Enabled(isForceEnabled = it) }
                .z(qj.a_2.d, { logError("enabled", it) }, qj.a_2.c, qj.a_2.c)
                .a0(ViewState.Enabled(isForceEnabled = true))
        val visibility =
            observeChangeOrderStatusButtonVisibility.execute(orderId)
                .R { ViewState.Visible(isForceVisible = it) }
                .z(qj.a_2.d, { logError("visibility", it) }, qj.a_2.c, qj.a_2.c)
                .a0(ViewState.Visible(isForceVisible = true))
        // Null before the first event, so an initial loading event is tracked; after that only a
        // switch from not loading to loading is tracked.
        var wasLoading: Boolean? = null
        val loadingState =
            observeActiveOrderLoadingStateUseCase.observe()
                .R { ViewState.Loading(it) }
                .z(
                    { event ->
                        val isLoading = event.loadingState.isLoading
                        if (isLoading && wasLoading != true) {
                            analytics.trackEvent(ActiveOrderLoadingStateEvent())
                        }
                        wasLoading = isLoading
                    },
                    qj.a_2.d,
                    qj.a_2.c,
                    qj.a_2.c
                )
                .z(qj.a_2.d, { logError("loading state", it) }, qj.a_2.c, qj.a_2.c)
                .a0(
                    ViewState.Loading(
                        ActiveOrderLoadingState(
                            isLoading = false,
                            isError = false
                        )
                    )
                )
        val idleState = observeDropChangeOrderStatusButtonToInitialStateEventsUseCase.observe()
            .R { ViewState.Reset }
            .z(qj.a_2.d, { logError("drop to initial state", it) }, qj.a_2.c, qj.a_2.c)

        // Each event updates one part of the shared state, then the whole state is re-evaluated.
        return o_2.S(
            listOf(change, button, visibility, loadingState, idleState)
        ).R { event ->
            when (event) {
                is ViewState.Model -> state.order = event.model
                is ViewState.Error -> state.order = null
                is ViewState.Enabled -> state.isChangeEnabled = event.isForceEnabled
                is ViewState.Visible -> state.isSlideVisible = event.isForceVisible
                is ViewState.Loading -> state.orderStatusModel = event.loadingState
                // Reset restores enabled and visible but keeps the current model and loading
                // state.
                ViewState.Reset -> {
                    state.isChangeEnabled = true
                    state.isSlideVisible = true
                }
            }
            // The same mutable instance is passed on for every event.
            state
        }
            .C { it.order != null && it.isChangeEnabled != null && it.isSlideVisible != null }
            .R {
                // order is non-null here because the predicate above requires order,
                // isChangeEnabled and isSlideVisible to be set. An unknown loading state counts as
                // not loading: isChangeEnabled=true with isLoading=true gives isEnabled=false.
                it.order!!.copy(
                    isEnabled = it.isChangeEnabled == true && it.orderStatusModel?.isLoading != true,
                    isVisible = it.isSlideVisible == true
                )
            }
    }

    /**
     * Reports which source failed to analytics, then passes the error, wrapped in a new Exception,
     * to t11.a_2.a.e.
     */
    private fun logError(source: String, error: Throwable) {
        analytics.trackEvent(
            ConditionsLogEvent(
                "Active Order Change Status Button " + source,
                mapOf("error_context" to errorContextOf(error))
            )
        )
        t11.a_2.a.e(Exception(error))
    }
}
