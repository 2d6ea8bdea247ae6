package app.sms.code

import app.auth.model.AuthRequestCodeResponse
import app.auth.model.DriverPhone
import app.features4.FeatureFlags
import app.orders.api.OrderRepository
import app.pelsalin.PhoneTimeStore
import app.repository2.SettingsRepository
import lj.w_2
import sms.state.SubmitSmsCodeResponse

class SmsCodeInteractor(
    val smsCodeRepository: OrderRepository,
    val features: FeatureFlags,
    val nextCodeTimeCache: PhoneTimeStore
) : SettingsRepository {

    /**
     * Pure delegation.
     */
    override fun fetchSettings(phone: DriverPhone): w_2<AuthRequestCodeResponse> {
        return smsCodeRepository.fetchActiveOrder(phone)
    }

    override fun fetchSettingsByKey(code: String, phone: DriverPhone): w_2<SubmitSmsCodeResponse> {
        // The flag is read on every call, so a change applies to the next submission.
        return if (features.secureAuthEnabled.value) {
            smsCodeRepository.fetchOrder(code, phone)
                .q { response -> signedIn(response, phone) }
        } else {
            smsCodeRepository.fetchOrderSummary(code, phone)
                .q { response -> signedIn(response, phone) }
        }
    }

    /** A code that signed in (a token came) ends the phone's wait for a next code. */
    private fun signedIn(response: SubmitSmsCodeResponse, phone: DriverPhone): SubmitSmsCodeResponse {
        if (response.authToken != null) nextCodeTimeCache.remove(phone)
        return response
    }
}
