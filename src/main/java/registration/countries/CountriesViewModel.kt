/*
 * Loads the country list through a retried Rx chain and publishes loading, error and result flags
 * as LiveData. When a country is picked, it logs an analytics event. It then turns the first
 * action's stub documents into a CountryListState, filling the country name into driver-owned
 * comments.
 */
package registration.countries

import androidx.lifecycle.MutableLiveData
import app.retry.createBackoffRetry as retryWithBackoff
import base.viewmodel.BaseViewModel
import app.analytics.tracking.PaymentAnalytics as RegistrationCountriesAnalytics
import registration.countries.data.CountriesRepository
import registration.countries.model.CountryItem
import registration.countries.model.CountryListState
import registration.extras.DocumentOwner
import registration.extras.RegistrationActionGroupModel
import schedulers.SchedulerProvider

class CountriesViewModel(
    private val countriesRepository: CountriesRepository,
    private val schedulerProvider: SchedulerProvider,
    private val registrationCountriesAnalytics: RegistrationCountriesAnalytics
) : BaseViewModel() {

    val countriesState = MutableLiveData<List<CountryItem>>()

    val countryListState = MutableLiveData<CountryListState>()

    val loadingState = MutableLiveData<Boolean>()

    val errorState = MutableLiveData<Boolean>()

    @Suppress("CheckResult")
    fun loadCountries() {
        // doOnSubscribe sits above retryWhen, so each retry sets the loading flag again (posted: a
        // retry subscribes on the backoff timer's thread), and doOnError clears it after every
        // failed attempt.
        countriesRepository.getCountries()
            .subscribeOn(schedulerProvider.newThread())
            .observeOn(schedulerProvider.trampoline())
            .doOnSubscribe { loadingState.postValue(true) }
            .doOnSuccess { loadingState.value = false }
            .doOnError { loadingState.value = false }
            .retryWhen(retryWithBackoff())
            .subscribe(
                {
                    // Reached only on success, possibly after retries. The error flag is cleared
                    // before the list is published, so observers hide the error panel first.
                    errorState.value = false
                    countriesState.value = it
                },
                {
                    // Reached only once the backoff retry handler lets the error through. Until
                    // then each failed attempt just clears the loading flag.
                    errorState.value = true
                }
            )
            .disposeOnClear()
    }

    @Suppress("CheckResult")
    fun selectCountry(
        countryModel: CountryItem,
        group: RegistrationActionGroupModel,
        forEdit: Boolean,
        messageId: String
    ) {
        with(registrationCountriesAnalytics) {
            analytics
                .logEvent("Reg - CountiesScreen - County chosen", mapOf("id" to countryModel.id))
        }

        // Only the first action's documents are used. A non-null actions list must hold at least
        // one entry because get(0) is called. If actions or stubMessage is null, no state is
        // emitted.
        val documents = group.actions?.get(0)?.stubMessage

        if (documents != null) {
            countryListState.value =
                CountryListState(countryModel.id.toString(), documents.mapNotNull {
                    // Only driver-owned comments are filled in. For example, a comment "Passport
                    // of %s" with country name "Spain" becomes "Passport of Spain". Null comments
                    // stay null, and other owners' documents pass through unchanged.
                    if (it.owner == DocumentOwner.DRIVER) {
                        it.copy(comment = it.comment?.format(countryModel.name))
                    } else {
                        it
                    }
                }, forEdit, messageId)
        }
    }
}
