package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.livedata.SingleEventLiveData
import app.registration.address.AddressSource
import app.registration.address.RegistrationAddressFactory
import app.registration.model.RegistrationAddressConfirmedModel
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import model.AddressFormState
import registration.address.RegistrationAddressModel
import registration.extras.RegistrationActionGroupModel
import schedulers.SchedulerProvider
import timber.log.Timber

/**
 * The registration chat's address form (InputAddressFragment and EditAddressBottomSheet share it,
 * scoped to the activity). It loads the address the driver registered before, keeps the form, and
 * on save builds the confirmed address that [events] hands to the chat.
 */
class ChatBannerViewModel(
    private val addressSource: AddressSource,
    val schedulers: SchedulerProvider,
    private val addressFactory: RegistrationAddressFactory
) : ViewModel() {

    private val disposables = CompositeDisposable()

    var addressState = AddressFormState()

    val state = MutableLiveData<AddressFormState>()

    val events = SingleEventLiveData<RegistrationAddressConfirmedModel>()

    fun loader(): Observable<RegistrationAddressModel?> = addressSource()

    fun subscribe(disposable: Disposable) {
        disposables.add(disposable)
    }

    /** Fills the form from the loaded address; a null address leaves it as it is. */
    fun handleData(address: RegistrationAddressModel?) {
        if (address != null) {
            addressState = addressState.copy(
                text = address.city,
                street = address.street,
                home = address.house,
                corp = address.building,
                flat = address.apartment
            )
        }
        refreshState()
    }

    /** Saving needs a street and a house; the form is published after each change of them. */
    fun refreshState() {
        addressState = addressState.copy(saveEnabled = addressState.street.isNotBlank() && addressState.home.isNotBlank())
        state.value = addressState
    }

    fun saveAddress(actionGroup: RegistrationActionGroupModel?, forEdit: Boolean, messageId: String?) {
        val form = addressState
        val address = RegistrationAddressModel(form.text, form.street, form.home, form.corp, form.flat)
        publishProgress(true)
        subscribe(
            addressFactory.create(address, requireNotNull(actionGroup), messageId.orEmpty(), forEdit)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .doFinally { publishProgress(false) }
                .subscribe({ events.value = it }, { error -> Timber.e(error) })
        )
    }

    private fun publishProgress(visible: Boolean) {
        addressState = addressState.copy(progressVisible = visible)
        state.value = addressState
    }

    override fun onCleared() {
        disposables.clear()
    }
}
