/*
 * Wraps each UI action in a handler that holds a single-argument lambda, `body`, typed to that
 * action's payload. Both `dispatch` and `invoke` forward straight to `body`, so a handler can be
 * called directly or passed wherever a `(T) -> Unit` is expected. Each handler is also the
 * imported listener type. Subclasses fix `T` per action: `Unit` when there is no payload, or
 * `Int`, `Boolean`, `Address2`, `EstimatedRouteData`, `SearchState` or `MarginChange`.
 */
package app.delivery.ui

import app.address.Address as Address2
import app.listeners.Listener as ActionCallback
import app.ui.margin.MarginChange
import driver.navigation.EstimatedRouteData

sealed class ActionHandler<T> : Function1<T, Unit>, ActionCallback {

    /**
     * Each subclass supplies this as a constructor property, and it is the only behaviour a
     * handler has.
     */
    abstract val body: Function1<T, Unit>;

    fun dispatch(data: T) {
        body.invoke(data)
    }

    /**
     * Does the same as `dispatch`, so a handler works as a plain function value.
     */
    override fun invoke(
        data: T,
    ) {
        body.invoke(data)
    }

    class OnBack(
        override val body: Function1<Unit, Unit>,
    ): ActionHandler<kotlin.Unit>();

    class OnRetry(
        override val body: Function1<Unit, Unit>,
    ): ActionHandler<kotlin.Unit>();

    /**
     * As a data class, two instances holding the same `body` lambda are equal; the other
     * subclasses compare by identity.
     */
    data class DeliveryCollapsedIconBottomMarginChanged(
        override val body: Function1<Int, Unit>,
    ) : ActionHandler<Int>();

    class OnToggle(
        override val body: Function1<Boolean, Unit>,
    ): ActionHandler<Boolean>();

    class OnCountChanged(
        override val body: Function1<Int, Unit>,
    ): ActionHandler<Int>();

    class OnVisibilityChanged(
        override val body: Function1<Boolean, Unit>,
    ): ActionHandler<Boolean>();

    class OnRefresh(
        override val body: Function1<Unit, Unit>,
    ): ActionHandler<Unit>();

    class OnConfirm(
        override val body: Function1<Unit, Unit>,
    ): ActionHandler<Unit>();

    class OnOrderSelected(
        override val body: Function1<Address2, Unit>,
    ): ActionHandler<Address2>();

    class OnDismiss(
        override val body: Function1<Unit, Unit>,
    ): ActionHandler<Unit>();

    class OnMarkerSelected(
        override val body: Function1<EstimatedRouteData, Unit>,
    ): ActionHandler<EstimatedRouteData>();

    class OnRouteSelected(
        override val body: Function1<SearchState, Unit>,
    ): ActionHandler<SearchState>();

    /** The location click makes the sheet collapsible (DispatchRouter); no screen in the tree registers one. */
    class OnCollapsibleChanged(
        override val body: Function1<Boolean, Unit>,
    ): ActionHandler<Boolean>();

    class OnPointSelected(
        override val body: Function1<MarginChange, Unit>,
    ): ActionHandler<MarginChange>();

}
