package app.sms.code

import app.auth.model.AuthRequestCodeResponse
import app.auth.model.DriverPhone
import app.features4.FeatureFlags
import app.orders.api.OrderRepository
import app.pelsalin.PhoneTimeStore
import app.repository2.SettingsRepository
import io.reactivex.Single
import sms.state.SubmitSmsCodeResponse

class SmsCodeInteractor(
    val smsCodeRepository: OrderRepository,
    val features: FeatureFlags,
    val nextCodeTimeCache: PhoneTimeStore
) : SettingsRepository {

    /**
     * Pure delegation; a null phone is passed through unchanged.
     */
    override fun fetchSettings(phone: DriverPhone?): Single<AuthRequestCodeResponse> {
        return smsCodeRepository.fetchActiveOrder(phone)
    }

    override fun fetchSettingsByKey(code: String, phone: DriverPhone?): Single<SubmitSmsCodeResponse> {
        // The flag is read on every call, so a change applies to the next submission. The third
        // handler argument differs per branch.
        return if (features.secure_auth_enabled.value) {
            smsCodeRepository.fetchOrder(code, phone)
                .map(SmsCodeResultHandler(this, phone, 0))
        } else {
            smsCodeRepository.fetchOrderSummary(code, phone)
                .map(SmsCodeResultHandler(this, phone, 1))
        }
    }
}
