/*
 * Applies each new status button model to the fragment's status button presenter. Status changes
 * and the model itself are dispatched to analytics. When the model asks for the status change
 * animation, the handler also moves the animation scheduler to the settle event and resets the
 * waiting buttons.
 */
package app.order.active

import ride.order.state.SheetEvent as AnimationEvent
import ride.order.state.ChangeOrderStatusButtonModel
import analytics.event.RobotSetEvent as ButtonModelEvent
import app.analytics3.ScreenAnalyticsEvent as StatusChangedEvent

class OrderModelHandler(private val fragment: ActiveOrderFragment) : Function1<ChangeOrderStatusButtonModel, Unit> {

    override fun invoke(model: ChangeOrderStatusButtonModel) {
        fragment.orderStatusButtonPresenter?.let {
            // A model equal to the current one is skipped, yet the waiting buttons below may still
            // be reset.
            if (model != it.model) {
                val oldStatus = it.model?.status
                val newStatus = model.status
                // The status change event fires only when both statuses are known and differ, so a
                // first model with no previous status sends none.
                if (oldStatus != null && newStatus != null && oldStatus != newStatus) {
                    it.analytics.dispatchEvent(
                        StatusChangedEvent(it.modelMapper.map(oldStatus), it.modelMapper.map(newStatus))
                    )
                }
                it.analytics.dispatchEvent(ButtonModelEvent(model))
                // The model is stored before updateFromModel runs, so the presenter rebuilds from
                // the new model.
                it.model = model
                if (model.playChangeOrderStatusAnimation) it.animationScheduler.transitionTo(AnimationEvent.OnSettleEvent)
                it.updateFromModel()
            }

            if (model.playChangeOrderStatusAnimation) fragment.resetWaitingButtons()
        }
    }
}
