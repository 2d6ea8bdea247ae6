/*
 * Holds the state of the referral code sheet and sends the entered code with messageId to the
 * check use case when confirm is pressed. It reports progress, success and failure through live
 * data that the fragment observes.
 */
package app.codeinput

import androidx.lifecycle.MutableLiveData
import analytics4.Tracker
import app.livedata.SingleEventLiveData
import base.viewmodel.BaseViewModel
import javax.inject.Inject
import actions.ActionDispatcher as DialogState
import referraldomain.DialogStore
import referralmodel.ReferralResult
import registration.extras.RegistrationActionGroupModel
import schedulers.SchedulerProvider

class ReferralCodeViewModel @Inject constructor(
    val schedulerProvider: SchedulerProvider,
    val registrationReferralCheckUseCase: DialogState,
    val getAcceptedReferralCodeUseCase: DialogStore,
    val analytics: Tracker
) : BaseViewModel() {

    var actionGroup: RegistrationActionGroupModel? = null
    lateinit var messageId: String
    var isForEdit: Boolean = false

    val errorMessage = SingleEventLiveData<String>()
    /**
     * Starts false, so the confirm button begins disabled until the fragment sees a code of four
     * or more characters.
     */
    val isCodeValid = MutableLiveData<Boolean>().also { it.value = false }
    val isCodeHidden = SingleEventLiveData<Boolean>()
    val closeBottomSheetEvent = SingleEventLiveData<Unit>()
    val resultEvent = SingleEventLiveData<ReferralResult>()

    var code = ""

    enum class ResultEvent { Validated, Confirmed, ErrorToast }

    /**
     * The check runs on the io scheduler and its result is handled on ui. isCodeHidden is true
     * from subscription until doFinally, which runs after success or error. Success emits
     * closeBottomSheetEvent, and a failure with a null message emits an empty string.
     */
    fun onDoneButtonClick() {
        addDisposable(
            registrationReferralCheckUseCase.execute(code, messageId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe { isCodeHidden.value = true }
                .doFinally { isCodeHidden.value = false }
                .subscribe(
                    { closeBottomSheetEvent.value = Unit },
                    { errorMessage.value = it.message.orEmpty() }
                )
        )
    }
}
