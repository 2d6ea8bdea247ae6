/*
 * Subscribes once, at construction, to the use case's positions stream and republishes each value
 * through state for the fragment. An error is logged and ends the stream, so no further values
 * arrive after it.
 */
package app.belrinex

import analytics4.Tracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import base.viewmodel.BaseViewModel
import belrinex.domain.BelriNexPositionsUseCase
import robot.state.RobotBelriNexInfo
import schedulers.SchedulerProvider
import logging.Logger2

class BelriNexPositionsViewModel(
    useCase: BelriNexPositionsUseCase,
    schedulerProvider: SchedulerProvider,
    val analytics: Tracker
) : BaseViewModel() {

    val mutableState = MutableLiveData<RobotBelriNexInfo>()
    val state: LiveData<RobotBelriNexInfo> = mutableState

    init {
        useCase.observePositions()
            .subscribeOn(schedulerProvider.newThread())
            .observeOn(schedulerProvider.trampoline())
            .subscribe({ mutableState.value = it }, { Logger2.appLogger.error(it) })
            .let(::addDisposable)
    }
}
