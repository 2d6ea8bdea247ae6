/*
 * Builds an analytics Event for a Demand state, with a fixed event name and two parameters, a
 * state-type label and a demand level, both worked out from the state.
 */
package app.delivery.demand

import analytics.Event
import app.sampling.Demand

class DeliveryDemandStateEvent(
    deliveryDemandState: Demand
) : Event(EVENT_NAME, parameters(deliveryDemandState)) {

    companion object {
        private const val EVENT_NAME = "Состояние спроса на доставку передано на отрисовку"

        private fun parameters(deliveryDemandState: Demand): Map<String, String> {
            // The when is used as a value with no else branch, so a new Demand subtype must get a
            // label here before this compiles.
            val stateType = when (deliveryDemandState) {
                Demand.Idle -> "Отключено"
                Demand.Active.Paused -> "Загружается"
                is Demand.Active.Moving.DriverInViewPort -> "Маркер на экране"
                Demand.Active.Moving.Stationary -> "Маркер вне экрана"
            }

            // Only DriverInViewPort carries a position demand level; every other state, for
            // example Paused, reports the name of Demand.DemandLevel.NO.
            val level = if (deliveryDemandState is Demand.Active.Moving.DriverInViewPort) {
                deliveryDemandState.currentPositionDemand.name
            } else {
                Demand.DemandLevel.NO.name
            }

            return mapOf(
                "demand_state_type" to stateType,
                "demand_level" to level
            )
        }
    }
}
