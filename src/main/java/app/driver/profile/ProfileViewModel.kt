package app.driver.profile

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.v_2
import app.driver.gateway.TokenStatusRepository
import app.driver.profile2.DriverProfile
import app.features4.FeatureFlags
import app.lifecycle2.BaseViewModel
import account.AccountRepository
import analytics4.Tracker
import driver.session.DriverSessionManager
import schedulers.SchedulerProvider

/** Профиль водителя. */
class ProfileViewModel(
    val schedulers: SchedulerProvider,
    val sessionManager: DriverSessionManager,
    val apiProvider: TokenStatusRepository,
    private val accountRepository: AccountRepository,
    val analytics: Tracker,
    private val features: FeatureFlags
) : BaseViewModel() {

    /**
     * Typed by DriverProfile; messages carry plain strings, and events carry Unit, so only the
     * emission itself signals anything.
     */
    val states = v_2<DriverProfile>()
    val messages = ObservableField<String>()
    val events = v_2<Unit>()

    /** The car picked in the list; ProfileCarsFragment sends it on save. */
    val selectedCarId = ObservableField<String>()
    val isLoading = ObservableBoolean()

    /** Keeps the picked car for the next driver data and when it was picked. */
    fun onCarChanged(carId: String) {
        sessionManager.pendingDataList = states.value?.cars
        sessionManager.dataPending = true
        sessionManager.authStorage.lastProfileSelectionTimestamp = System.currentTimeMillis()
        // The loaded account still has the time of the choice before: dropped, the start loads it again.
        accountRepository.resetAccount()
    }

    /** Loads the driver's data again, now under the changed profile, and saves it in the session. */
    fun loadProfile() = sessionManager.createDriverInitialDataRequest().k { sessionManager.saveDriverInitialData(it) }
}
