/*
 * A view model holding a scheduler provider, an auth preference use case, a required-data provider
 * and feature flags. Its only state is loadingState, a v_2 of Boolean that starts empty.
 */
package app.auth4

import androidx.lifecycle.v_2
import app.features4.FeatureFlags
import app.required.AppRequiredDataProvider
import base.viewmodel.BaseViewModel
import auth.AuthPreferenceUseCase
import schedulers.SchedulerProvider

internal class AuthPreferenceViewModel(
    private val baseSchedulerProvider: SchedulerProvider,
    private val authPreferenceUseCase: AuthPreferenceUseCase,
    private val appRequiredDataRepository: AppRequiredDataProvider,
    val features: FeatureFlags
) : BaseViewModel() {

    val loadingState = v_2<Boolean>()
}
