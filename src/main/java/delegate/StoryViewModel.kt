package delegate

import androidx.lifecycle.MutableLiveData
import app.order9.CancelResult
import base.BaseViewModel
import nj.b_2
import schedulers.SchedulerProvider
import story.TriggerShowStoryUseCase
import story.TriggerType

/**
 * The active order's stories, a part of ActiveOrderViewModel2 (made with its schedulers,
 * onSubscribe and onError): hands a story trigger on to TriggerShowStoryUseCase.
 */
class StoryViewModel(
    val screenEventLiveData: MutableLiveData<CancelResult?>,
    private val triggerShowStoryUseCase: TriggerShowStoryUseCase,
    schedulers: SchedulerProvider,
    onSubscribe: (b_2) -> b_2,
    onError: (Throwable) -> Unit
) : BaseViewModel(schedulers, onSubscribe, onError) {

    /** Shows the story for the trigger; a failure goes to the view model's error handler. */
    fun showStory(trigger: TriggerType) {
        onSubscribe(
            b_2.of(
                triggerShowStoryUseCase.showStory(trigger)
                    .subscribeOn(schedulers.io())
                    .observeOn(schedulers.ui())
                    .subscribe({}, ::onError)
            )
        )
    }
}
