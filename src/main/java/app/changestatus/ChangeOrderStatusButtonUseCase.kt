/*
 * Builds the change-status button model for an order from five sources: the model from order
 * details, the enabled flag, visibility, the global loading state and drop-to-initial events. Each
 * source is turned into a ViewState, and its errors are logged through logError under that
 * source's name. All five are combined into one stream. Its events pass through a DispatchFunction
 * bound to a single ActiveOrderState, and only events that yield a present model reach the caller.
 */
package app.changestatus

import analytics.Event as ConditionsLogEvent
import analytics4.Tracker
import activeorder.domain.ObserveActiveOrderLoadingStateUseCase
import app.activeorder.ObserveDropToInitialStateUseCase
import app.common.Optional
import app.dispatch.DispatchFunction
import app.map.visibility.ModelMapper
import app.map.visibility.ValueMapper
import app.mappers.ResultMapper
import app.order.model.ActiveOrderLoadingState
import app.refs.ValueRef
import app.runtime.dispatch.DispatchingConsumer
import app.ui.util.UiHelpers.toErrorMap
import app.usecase.BooleanStringCheck
import app.usecase.BooleanStringOperation
import app.usecase.ModelListStringOperation
import app.usecase.ModelStringOperation
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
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
    @JvmField val analytics: Tracker,
) : ModelStringOperation {

    override fun execute(orderId: String): o_2<ChangeOrderStatusButtonModel> {
        // Fetched once per execute, so every subscription of the returned stream shares this one
        // ActiveOrderState and the fields it accumulates.
        val state = processOrderStatusButtonModelSourcesEventUseCase.get()
        // Each model becomes ViewState.Result.Success and errors are logged as "model". Z is given
        // ResultMapper.WRAP_ERROR, a function that takes a Throwable and gives a ViewState.
        val change =
            observeChangeOrderStatusModelFromOrderDetails.execute(orderId)
                .R<ViewState> { ViewState.Result.Success(it) }
                .z(qj.a_2.d, { logError("model", it) }, qj.a_2.c, qj.a_2.c)
                .Z(ResultMapper.WRAP_ERROR as Function<Throwable, ViewState>)
        // Each flag becomes ViewState.Enabled, and a0 receives Enabled(true); the visibility
        // stream below receives Disabled(true) instead.
        val button =
            observeChangeOrderStatusButtonEnabledUseCase.execute(orderId)
                .R<ViewState> { ViewState.Enabled(it) }
                .z(qj.a_2.d, { logError("enabled", it) }, qj.a_2.c, qj.a_2.c)
                .a0(ViewState.Enabled(true))
        val visibility =
            observeChangeOrderStatusButtonVisibility.execute(orderId)
                .R(ValueMapper.MAPPER_19 as Function<Boolean, ViewState>)
                .z(qj.a_2.d, { logError("visibility", it) }, qj.a_2.c, qj.a_2.c)
                .a0(ViewState.Disabled(true))
        // Tracks a change of the loading state (DispatchingConsumer kind 16).
        val loadingState =
            o_2.of(observeActiveOrderLoadingStateUseCase.execute())
                .R(ModelMapper.LOADING_VIEW_STATE as Function<ActiveOrderLoadingState, ViewState>)
                .z(DispatchingConsumer(ValueRef(), this) as Consumer<ViewState>, qj.a_2.d, qj.a_2.c, qj.a_2.c)
                .z(qj.a_2.d, { logError("loading state", it) }, qj.a_2.c, qj.a_2.c)
                .a0(
                    ViewState.Loading(
                        ActiveOrderLoadingState(
                            isLoading = false,
                            delayToOrderUpdate = false
                        )
                    )
                )
        // Every drop event becomes ViewState.Idle whatever its payload, and unlike the other
        // sources no a0 value is given.
        val idleState = observeDropChangeOrderStatusButtonToInitialStateEventsUseCase.observe()
            .R<ViewState> { ViewState.Idle }
            .z(qj.a_2.d, { logError("drop to initial state", it) }, qj.a_2.c, qj.a_2.c)

        // Each event updates one part of the shared state, then the whole state is re-evaluated
        // (DispatchFunction kind 11); an event that leaves no model emits nothing.
        return o_2.S(
            listOf(change, button, visibility, loadingState, idleState)
        ).R(DispatchFunction(state) as Function<ViewState, Optional<ChangeOrderStatusButtonModel>>)
            .C { it.present }
            .R(ModelMapper.CHANGE_STATUS_BUTTON as Function<Optional<ChangeOrderStatusButtonModel>, ChangeOrderStatusButtonModel>)
    }

    /**
     * The event name is the fixed prefix plus source, e.g. "visibility" gives "Active Order Change
     * Status Button visibility", with the error's map under error_context.
     */
    private fun logError(source: String, error: Throwable) {
        analytics.track(
            ConditionsLogEvent(
                "Active Order Change Status Button " + source,
                mapOf("error_context" to error.toErrorMap())
            )
        )
        // After the analytics event is sent, the Throwable is wrapped in a new Exception and
        // handed to t11.a_2.a.e.
        t11.a_2.a.e(Exception(error))
    }
}
