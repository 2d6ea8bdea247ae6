/*
 * Holds the profile screen's state for ProfilesFragment and performs the profile switch.
 * changeProfile sends a ChangeProfileRequest through tokenStatusApi, then passes the reply in turn
 * to a CHANGE_PROFILE mapper, to requireValid, and to two ProfileChangeHandler steps numbered 0
 * and 1. The last call receives two lambdas: one resets the account and hands Unit to closeEvent,
 * which the fragment turns into leaving the screen; the other logs the error.
 */
package driver.profiles.ui

import analytics.event.AnalyticsScreenEvent
import app.driver.gateway.TokenStatusRepository
import app.driver.profile2.DriverProfile
import app.driver.profiles.DriverProfilesData
import app.features4.FeatureFlags
import app.lifecycle2.BaseViewModel
import app.livedata.SingleEventLiveData

import analytics4.Tracker

import account.AccountRepository

import driver.session.DriverSessionManager

import logging.Logger2
import ru.zennomex.driver.api.data.driverProfile.ChangeProfileData
import ru.zennomex.driver.api.request.ChangeProfileRequest
import ru.zennomex.driver.type.ResponseType

import schedulers.SchedulerProvider

import yj.k_2
import yj.n_2

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.v_2

internal class ProfilesViewModel(
    private val schedulerProvider: SchedulerProvider,
    val sessionManager: DriverSessionManager,
    private val apiDriverInfoManager: TokenStatusRepository,
    private val accountRepository: AccountRepository,
    val analytics: Tracker,
    private val features: FeatureFlags
) : BaseViewModel() {

    val profilesData: v_2<DriverProfilesData> = v_2()

    val isLoading: ObservableBoolean = ObservableBoolean()
    val selectedProfile: v_2<DriverProfile?> = v_2()

    /**
     * Declared as v_2 but built as SingleEventLiveData; the fragment answers it by opening the car
     * list.
     */
    val openProfile: v_2<DriverProfile> = SingleEventLiveData()

    val closeEvent: v_2<Unit?> = v_2()

    /**
     * carId is null for a profile without cars and is the single car's id when there is exactly
     * one car, as ProfileSelectionHandler decides.
     */
    fun changeProfile(profileId: String, carId: String?) {
        // Sends the change request, runs it in the background and handles the result on the main thread
        val response = apiDriverInfoManager.tokenStatusApi.get().changeProfile(ChangeProfileRequest(profileId, carId))
        val responseMapper = responseManager.createMapper<ChangeProfileData>(ResponseType.CHANGE_PROFILE)
        val mappedResponse = n_2(response, responseMapper)
        // A body the response handler refuses fails the chain; its message goes to a toast.
        val checkedResponse = n_2(mappedResponse) { responseManager.requireValid(it, "Can't change driver profile") }
        val handledResponse = k_2(checkedResponse, ProfileChangeHandler(this, 0))
        k_2(handledResponse, ProfileChangeHandler(this, 1))
            .z(schedulerProvider.io())
            .r(schedulerProvider.mainThread())
            // The loaded account is the old profile's, from before this choice: dropped, the start loads it again.
            .x({ accountRepository.resetAccount(); closeEvent.k(Unit) }, { Logger2.appLogger.errorWithMessage(it, "Can't change driver profile") })
            .let { compositeDisposable.c(it) }
    }

    fun trackProfileSelection(profileId: String) {
        // Sends nothing when there is no profile list; otherwise it sends the chosen id plus all
        // listed ids, so choosing "b" from [a, b, c] gives ("b", [a, b, c]).
        val profiles = profilesData.d()?.profiles

        profiles?.run {
            analytics.track(AnalyticsScreenEvent(profileId, map { it.id }))
        }
    }
}
