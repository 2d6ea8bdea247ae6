package navigation

import androidx.lifecycle.MutableLiveData
import io.reactivex.subjects.PublishSubject
import requisites.RequisitesFlow
import requisites.RequisitesModel
import requisites.model.RequisitesViewModel
import schedulers.SchedulerProvider

/**
 * The payment requisites form (RequisitesFragment): the account number and BIK being typed, their
 * checks, and the draft that [services] keeps.
 */
class NavigationHost(
    val services: RequisitesFlow,
    val schedulers: SchedulerProvider
) : RequisitesViewModel() {

    var paymentAccount: String = ""
    var bik: String = ""

    /** Each edit of either field; the fragment hands it on to the draft, debounced. */
    val requisitesInput: PublishSubject<RequisitesModel> = PublishSubject.create()
    val screenState = MutableLiveData<RequisitesModel>()
    val saveButtonEnabled = MutableLiveData<Boolean>()
    val bikError = MutableLiveData<Boolean>()
    val rsError = MutableLiveData<Boolean>()

    /**
     * A field is complete at the length its input allows (20 digits of account, 9 of BIK). An
     * incomplete field that holds text shows its error; save is enabled when both are complete.
     */
    fun validate() {
        val accountComplete = paymentAccount.length == ACCOUNT_LENGTH
        val bikComplete = bik.length == BIK_LENGTH
        rsError.value = paymentAccount.isNotEmpty() && !accountComplete
        bikError.value = bik.isNotEmpty() && !bikComplete
        saveButtonEnabled.value = accountComplete && bikComplete
    }

    private companion object {
        const val ACCOUNT_LENGTH = 20
        const val BIK_LENGTH = 9
    }
}
