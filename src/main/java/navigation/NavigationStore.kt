package navigation

import account.AccountRepository
import androidx.lifecycle.MutableLiveData
import base.viewmodel.BaseViewModel
import requisites.DriverInfoData
import requisites.RequisitesFlow
import requisites.RequisitesStorage
import schedulers.SchedulerProvider

/**
 * The requisites bottom sheet (RequisitesInputBottomSheet): the driver's name for the form, and
 * the requisites that reach [navigationEvents], each sent to the server by [requisitesUseCase].
 */
class NavigationStore(
    val requisitesUseCase: RequisitesFlow,
    val navigationEvents: RequisitesStorage,
    accountRepository: AccountRepository,
    val schedulers: SchedulerProvider
) : BaseViewModel() {

    /** The driver whose requisites the form edits; the sheet opens the form with it. */
    val screenState = MutableLiveData<DriverInfoData>()

    /** Set (to null) each time requisites are saved on the server. */
    val operationStatus = MutableLiveData<Unit>()

    init {
        // The same mapping as the registration's requisites action: missing names are empty.
        addDisposable(
            accountRepository.loadAccount()
                .map { account ->
                    val info = account.currentProfileData.driverInfo
                    DriverInfoData(
                        name = info?.firstName.orEmpty(),
                        lastName = info?.lastName.orEmpty(),
                        middleName = info?.middleName.orEmpty()
                    )
                }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({ screenState.value = it }, ::handleError)
        )
    }
}
