/*
 * View model that holds the collaborators passed to its constructor as properties, except the
 * session manager. That manager is used only to bind driverInfoState to its isWorking() value at
 * construction.
 */
package app.support

import androidx.lifecycle.v_2
import analytics4.Tracker
import app.di.factories.UnreadCounterProvider
import app.lifecycle2.BaseViewModel
import app.livedata.bindValue
import app.offers.feed.OfferFeed
import mappers.ButtonModelMapper
import driver.session.DriverSessionManager
import schedulers.SchedulerProvider

class SupportUnreadViewModel(
    val schedulerProvider: SchedulerProvider,
    val analytics: Tracker,
    val notifySupportUnreadMessageCounterChangedUseCase: UnreadCounterProvider,
    val observeActiveOrderStatusUseCase: OfferFeed,
    val orderStatusAnalyticsMapper: ButtonModelMapper,
    driverInfoManager: DriverSessionManager
) : BaseViewModel() {

    /**
     * Bound once here through bindValue, so later readers observe the driver's working state.
     */
    val driverInfoState = v_2<Boolean>().apply { bindValue(driverInfoManager.isWorking()) }
}
