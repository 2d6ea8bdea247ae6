package auth

import androidx.lifecycle.MutableLiveData
import app.contracts2.ResultLoader
import app.country.Country
import authanalytics.AuthAnalyticsUseCase
import base.viewmodel.BaseViewModel
import schedulers.SchedulerProvider

/**
 * ViewModel страны телефонного номера.
 *
 * @param countryByPhoneUseCase преобразователь номера телефона в страну
 */
class CountryViewModel(
  private val countryByPhoneUseCase: ResultLoader,
  private val schedulerProvider: SchedulerProvider,
  val authAnalyticsUseCase: AuthAnalyticsUseCase
) : BaseViewModel() {

  /**
   * Выбрана ли страна по умолчанию.
   */
  var countryIsDefault = true

  /** Set once the phone screen has been shown. */
  var phoneScreenShown = false

  /**
   * Наблюдаемый ISO-код страны телефона, по умолчанию RU.
   */
  val countryIso = MutableLiveData("RU")
  val countryFlag = MutableLiveData("🇷🇺")

  /**
   * Наблюдаемый телефонный код страны, по умолчанию 7.
   */
  val phoneCode = MutableLiveData("7")

  /**
   * Возвращает ISO-код страны или RU, если он пуст.
   */
  @JvmName("countryIsoOrDefault")
  fun getCountryIso(): String {
    val isoCode = countryIso.value
    // Null or blank falls back to "RU", for example after applying a country with an empty code.
    return if (isoCode.isNullOrBlank()) {
      "RU"
    } else {
      isoCode
    }
  }

  /**
   * Возвращает телефонный код страны или 7, если он пуст.
   */
  @JvmName("phoneCodeOrDefault")
  fun getPhoneCode(): String {
    val countryPhoneCode = phoneCode.value
    return if (countryPhoneCode.isNullOrBlank()) {
      "7"
    } else {
      countryPhoneCode
    }
  }

  /**
   * A null country leaves the current values and countryIsDefault unchanged.
   */
  fun applyCountry(country: Country?) {
    country.toString()
    country?.let {
      countryIsDefault = false
      countryIso.value = it.code
      countryFlag.value = it.flag
      // Stored as text, so a phone code of 7 becomes "7".
      phoneCode.value = it.phoneCode.toString()
    }
  }

  fun findCountryByPhone(phone: String, callback: () -> Unit) {
    addDisposable(
      countryByPhoneUseCase.execute(phone)
        .z(schedulerProvider.newThread())
        .r(schedulerProvider.trampoline())
        .x(
          { country ->
            applyCountry(country)
            // Runs after every successful lookup, even one that yields null. On error the callback
            // never runs.
            callback()
          },
          { }
        )
    )
  }
}
