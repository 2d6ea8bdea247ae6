/*
 * Keeps the offer screen's state across activity recreation: the published offer, progress
 * visibility, the screen state (starting at DEFAULT) and orderAlreadyOpened, which the activity
 * also saves and restores itself. Its dependencies are public, so the activity can run the robot
 * state change and cancel notifications through them.
 */
package ru.zennomex.driver.screen.order.offer

import androidx.lifecycle.MutableLiveData
import app.lifecycle2.BaseViewModel
import app.order.offer.OrderOffer as OrderOfferData
import app.events.DriverNotifier
import app.pipeline2.Converter
import schedulers.SchedulerProvider

class OrderOfferViewModel(
    val notificationManager: DriverNotifier,
    val changeRobotUseCase: Converter,
    val schedulerProvider: SchedulerProvider
) : BaseViewModel() {

    val orderOfferLiveData = MutableLiveData<OrderOfferData<*>>()
    val progressVisibleLiveData = MutableLiveData<Boolean>()
    var orderAlreadyOpened: Boolean = false
    val screenState = MutableLiveData(ScreenState.DEFAULT)
    /** Set to true when the offer's order is opened for the first time. */
    @JvmField val orderOpenedEvent = androidx.lifecycle.v_2<Boolean>()
    enum class ScreenState {
        DEFAULT,
        LOADING,
        FINISHED
    }
}
