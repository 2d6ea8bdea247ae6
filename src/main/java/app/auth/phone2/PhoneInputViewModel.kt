/*
 * Drives the phone-entry screen. handleAction turns each PhoneInputAction into analytics calls,
 * use-case calls and updateState calls with one of the state reducers. A submitted phone first
 * pushes ProgressBarState, then goes through sendAuthPhoneUseCase; a response pushes ShowDataState
 * and a failure pushes ShowErrorState, and the disposable is handed to disposables. Every entered
 * phone recomputes the hint via updateHint, which pushes PhoneChangedState only while the phone
 * fits within the hint. The hintRequested flag, set by formatPhone and cleared by a non-empty
 * unconfirmed entry, decides whether a confirmed entry sends the validity event.
 */
package app.auth.phone2

import analytics.event.AnalyticsScreenOpenEvent
import analytics.event.ScreenAnalyticsEvent
import analytics4.Tracker
import analytics4.VersionedEvent
import auth.phone.lastFourDigits
import app.codes.CodeExtractor
import app.contracts2.ArrayLoader
import app.contracts2.RequestLoader
import app.contracts2.StringCombiner
import app.contracts2.StringListProvider
import app.contracts2.StringMapper
import app.contracts2.StringPairCheck
import app.contracts2.StringTransformer
import app.insets.BaseViewModel
import app.phone2.PhoneInputState
import authanalytics.AuthAnalyticsUseCase
import ru.zennomex.driver.R
import schedulers.SchedulerProvider
import yj.i_2
import yj.k_2

class PhoneInputViewModel(
    val generatePhoneHintUseCase: StringTransformer,
    val formatPhoneUseCase: StringCombiner,
    val checkPhoneIsValidUseCase: StringPairCheck,
    val sendAuthPhoneUseCase: RequestLoader,
    val createSlotPatternForCountryUseCase: ArrayLoader,
    val baseSchedulerProvider: SchedulerProvider,
    val authAnalyticsUseCase: AuthAnalyticsUseCase,
    val executeSmsCodeUseCase: CodeExtractor,
    val formatPhoneHintUseCase: StringMapper,
    val generateInputPhoneHintsUseCase: StringListProvider,
    val analytics: Tracker
) : BaseViewModel<PhoneInputState, PhoneInputViewModel.PhoneInputAction>(PhoneInputState()) {

    /**
     * True after formatPhone runs. While it is true, a confirmed PhoneEnteredAction skips the
     * ScreenAnalyticsEvent; only a non-empty unconfirmed entry resets it.
     */
    var hintRequested = false

    override fun render(viewState: PhoneInputState) {
    }

    fun handleAction(action: PhoneInputAction) {
        when (action) {
            is PhoneInputAction.PhoneSubmittedAction -> {
                // The support log receives the full country, number and prefix, while the screen
                // event below gets only the number's last four digits.
                authAnalyticsUseCase.trackResourceEventWithParams(
                    R.string.support_log_phone_sent_to_server,
                    mapOf(
                        "country" to action.country,
                        "phone" to action.number,
                        "prefix" to action.prefix
                    )
                )
                analytics.dispatchScreen(VersionedEvent(
                    "Auth - Phone Screen - Proceed Click",
                    mapOf("last_digits_phone_number" to action.number.lastFourDigits())
                ))
                // Pushed before the request is built, and ProgressBarState copies this true into
                // isClickable.
                updateState(ProgressBarState(true))
                val request = sendAuthPhoneUseCase.requestResult(action.country, action.number, action.prefix)
                    .z(baseSchedulerProvider.newThread())
                    .r(baseSchedulerProvider.trampoline())
                // The lambda given to k_2 logs nextCodeTime and the error fields, using "no" when
                // error is null, then pushes ShowDataState. The trailing lambda pushes
                // ShowErrorState. A response that carries an error still goes to ShowDataState,
                // which renders that error.
                val disposable = i_2(k_2(request) { data ->
                    authAnalyticsUseCase.trackResourceEventWithParams(R.string.support_log_phone_sent_to_server_successful, mapOf(
                        "codeTime" to data.nextCodeTime.toString(),
                        "errorCode" to (data.error?.code?.toString() ?: "no"),
                        "errorText" to (data.error?.text ?: "no")
                    ))
                    updateState(ShowDataState(data))
                }) { error -> updateState(ShowErrorState(error)) }.w()
                disposables.c(disposable)
            }
            is PhoneInputAction.HintUpdateAction -> updateHint(action.phone, action.countryCode)
            is PhoneInputAction.PhoneEnteredAction -> {
                val phone = action.phone
                val countryCode = action.countryCode
                val isConfirmed = action.confirmed
                // Example: once formatPhone has set hintRequested, a confirmed entry sends no
                // event. An unconfirmed "9" then clears the flag, so the next confirmed entry
                // sends it. An unconfirmed empty phone leaves the flag unchanged.
                if (isConfirmed && !hintRequested) {
                    val isValidPhone = checkPhoneIsValidUseCase.execute(phone, countryCode)
                    analytics.dispatchScreen(
                        ScreenAnalyticsEvent(
                            countryCode,
                            phone,
                            isValidPhone
                        )
                    )
                } else if (phone != "" && !isConfirmed) {
                    hintRequested = false
                }
                // Runs for every PhoneEnteredAction whichever branch was taken, so the hint is
                // refreshed even when no analytics event is sent.
                updateHint(phone, countryCode)
                authAnalyticsUseCase.trackResourceEventWithParams(
                    R.string.support_log_phone_entered,
                    mapOf(
                        "phone" to phone,
                        "countryCode" to countryCode
                    )
                )
            }
            is PhoneInputAction.HintsRequestedAction -> {
                val hints = generateInputPhoneHintsUseCase.getItems()
                // An empty hint list pushes no state at all.
                if (hints.isNotEmpty()) {
                    updateState(ShowPhoneHintsState(hints, this))
                }
            }
        }
    }

    /**
     * Sends a screen-open event and sets hintRequested before returning the formatted phone, so
     * each call also affects the next confirmed PhoneEnteredAction.
     */
    fun formatPhone(phone: String, countryCode: String): String {
        analytics.dispatchScreen(AnalyticsScreenOpenEvent(
            countryCode,
            phone
        ))
        hintRequested = true
        return formatPhoneUseCase.execute(phone, countryCode)
    }

    fun updateHint(phone: String, countryCode: String) {
        val country = countryCode
        val hint = generatePhoneHintUseCase.execute(country)
        authAnalyticsUseCase.trackEventWithParams(
            "UPDATE_HINT_EVENT",
            mapOf(
                "phone" to phone,
                "hint" to hint,
                "countryCode" to country
            )
        )
        // Example: a 5-char hint with a 7-char phone returns here after the UPDATE_HINT_EVENT log,
        // so no PhoneChangedState is pushed for that input.
        if (hint.length < phone.length) {
            return
        }
        // This drops the first phone.length characters of the hint. For example, a 10-char hint and
        // a 3-char phone drop 3 and keep 7. An empty phone keeps the whole hint, and equal lengths
        // give "".
        val hintTrimmed = hint.drop(phone.length)
        authAnalyticsUseCase.trackEventWithParams("HINT_TRIMMED_EVENT", mapOf("hintTrimmed" to hintTrimmed))
        updateState(PhoneChangedState(hintTrimmed, phone, this, country))
    }

    /**
     * handleAction's when has one branch per subclass, so adding a subclass needs a new branch
     * there.
     */
    sealed class PhoneInputAction {
        class PhoneEnteredAction(
            val phone: String,
            val countryCode: String,
            val confirmed: Boolean
        ) : PhoneInputAction()

        object HintsRequestedAction : PhoneInputAction()

        class PhoneSubmittedAction(
            val country: String,
            val number: String,
            val prefix: String
        ) : PhoneInputAction()

        class HintUpdateAction(val phone: String, val countryCode: String) : PhoneInputAction()

    }
}
