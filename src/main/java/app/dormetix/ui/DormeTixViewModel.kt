/*
 * Loads one loyalty goal's details into state and hides the goal on request, reporting each hide
 * result to analytics. loadDetails moves state from Empty to either Success or Hidden.
 * Action.Failure runs the hide use case, toggles isHideGoalInProgress on a Success state and ends
 * in a Retry or Dismiss event. Each of the two operations keeps its own disposable so that a new
 * run cancels the previous one, and every subscription is also passed to addDisposable.
 */
package app.dormetix.ui

import analytics4.Tracker
import androidx.camera.core.c0_2
import androidx.lifecycle.MutableLiveData
import app.features4.FeatureFlags
import app.livedata.SingleEventLiveData
import app.loyalty.goal.DormeTixEvent
import base.viewmodel.BaseViewModel
import io.reactivex.rxkotlin.subscribeBy as d
import io.reactivex.rxkotlin.subscribeBy as f
import loyalty.LoyaltyProgramStore
import loyaltyprogram.goals.GetGoalDetailsUseCase
import loyaltyprogram.goals.GoalActionUseCase
import nj.b_2
import app.goal.state.GoalResult as Action
import app.goal.state.GoalAction as Event
import app.goal.state.GoalDetailsState
import app.goal.state.LoyaltyGoalRequest
import schedulers.SchedulerProvider
import t11.a_2

class DormeTixViewModel(
    val launchArguments: LoyaltyGoalRequest,
    val getDormeTixDetailsUseCase: GetGoalDetailsUseCase,
    val hideDormeTixUseCase: GoalActionUseCase,
    val dormeTixRepository: LoyaltyProgramStore,
    val baseSchedulerProvider: SchedulerProvider,
    val analytics: Tracker,
    val features: FeatureFlags
) : BaseViewModel() {

    val state = MutableLiveData<GoalDetailsState>()

    val events = SingleEventLiveData<Event>()

    /**
     * The current details subscription, disposed by the next loadDetails call.
     */
    var detailsDisposable: b_2? = null

    var hideDisposable: b_2? = null

    /**
     * The event carries the goal id, the weekly goal toggle and a status derived from jobState,
     * which is 2 on the hide's failure path and 3 on its success path.
     */
    fun sendAnalytics(jobState: Int) {
        analytics.dispatchEvent(
            DormeTixEvent.GoalHideEvent(
                goalId = launchArguments.goalId,
                weeklyGoalFeatureToggleValue = features.weeklyGoalEnabled.value,
                hideGoalStatus = c0_2.j0(jobState),
            )
        )
    }

    fun onAction(newState: Action) {
        when (newState) {
            // Loading fetches only while no state exists yet; Idle always fetches again.
            Action.Loading -> if (state.value == null) loadDetails()
            Action.Idle -> loadDetails()
            Action.Failure -> {
                // Any hide still running is cancelled before a new one starts.
                hideDisposable?.b()
                hideDisposable = hideDormeTixUseCase.execute(launchArguments.goalId)
                    .C(baseSchedulerProvider.newThread())
                    .w(baseSchedulerProvider.trampoline())
                    .r {
                        // Marks the shown Success state as busy; setLoading does nothing for any
                        // other state.
                        setLoading(true)
                    }
                    .d(
                        {
                            sendAnalytics(2)
                            setLoading(false)
                            events.value = Event.Retry
                            a_2.a.f(Exception(it), "Ошибка при попытке скрыть цель")
                        },
                        {
                            sendAnalytics(3)
                            setLoading(false)
                            // Dismiss makes the fragment close the sheet.
                            events.value = Event.Dismiss
                        }
                    )
                    .let { addDisposable(it) }
            }
        }
    }

    fun loadDetails() {
        detailsDisposable?.b()
        detailsDisposable = getDormeTixDetailsUseCase.execute(launchArguments.goalId)
            .subscribeOn(baseSchedulerProvider.newThread())
            .observeOn(baseSchedulerProvider.trampoline())
            .doOnSubscribe { state.value = GoalDetailsState.Empty }
            .doOnError { state.value = GoalDetailsState.Hidden }
            .doOnSuccess { launchArguments.partnerId?.let { dormeTixRepository.leaveProgram(it).subscribe() } }
            .map {
                // A fresh Success always starts with the hide flag cleared.
                GoalDetailsState.Success(
                    goalDetails = it,
                    isHideGoalInProgress = false
                )
            }
            .f({ }) { state.value = it } // errors are ignored here
            .let {
                addDisposable(it)
            }
    }

    fun setLoading(isLoading: Boolean) {
        ((state.value as? GoalDetailsState.Success)?.let {
            // Copies the Success state with the new flag and keeps the loaded details.
            state.value = it.copy(isHideGoalInProgress = isLoading)
        })
    }
}
