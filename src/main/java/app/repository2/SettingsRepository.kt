/*
 * Contract fetching settings for a driver phone, either directly or by a key, each with its own
 * response type.
 */
package app.repository2

import app.auth.model.AuthRequestCodeResponse
import app.auth.model.DriverPhone
import lj.w_2
import sms.state.SubmitSmsCodeResponse

interface SettingsRepository {

    fun fetchSettings(phone: DriverPhone): w_2<AuthRequestCodeResponse>

    fun fetchSettingsByKey(key: String, phone: DriverPhone): w_2<SubmitSmsCodeResponse>
}
