package app.driver.profile

import androidx.databinding.l_2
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
    private val schedulerProvider: SchedulerProvider,
    private val driverInfoManager: DriverSessionManager,
    private val apiDriverInfoManager: TokenStatusRepository,
    private val accountRepository: AccountRepository,
    val analytics: Tracker,
    private val features: FeatureFlags
) : BaseViewModel() {

    /**
     * Typed by DriverProfile; messages carry plain strings, and events carry Unit, so only the
     * emission itself signals anything.
     */
    val states = v_2<DriverProfile>()
    val messages = l_2<String>()
    val events = v_2<Unit>()

}
