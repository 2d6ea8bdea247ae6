/*
 * Requests an auth code for a phone, keyed by a DriverPhone built from country, the phone's digits
 * only and prefix. When the cacheNextCodeTimeInAuth flag is on and a cached next-code time for
 * that key is still in the future, that time is returned without calling sendAuthCode.
 */
package app.phone

import app.auth.model.AuthRequestCodeResponse
import app.auth.model.DriverPhone
import app.contracts2.RequestLoader
import app.features4.FeatureFlags
import auth.data.AuthRepository
import app.pelsalin.PhoneTimeStore
import lj.w_2
import yj.k_2
import yj.l_2

class SendCodeUseCase(
    private val sendAuthPhoneRepository: AuthRepository,
    val nextCodeTimeCache: PhoneTimeStore,
    val features: FeatureFlags,
) : RequestLoader {

    override fun requestResult(country: String, phone: String, prefix: String): w_2<AuthRequestCodeResponse> {
        val digitRegex = """\D+""".toRegex()
        // All non-digits are removed, so "+7 (912) 345-67-89" becomes "79123456789".
        val authDriverPhone = DriverPhone(country, phone.replace(digitRegex, ""), prefix)
        authDriverPhone.toString()

        // Если есть закэшированный nextCodeTime _и_ его время еще не истекло
        // то мы не отправляем запрос на авторизацию
        // и вместо этого, сразу возвращаем закэшированное значение
        if (features.cacheNextCodeTimeInAuth.value) {
            var cachedNextCodeTime = nextCodeTimeCache[authDriverPhone]
            // The time is compared with System.currentTimeMillis, so a time equal to now already
            // counts as expired and is dropped from the cache.
            if (cachedNextCodeTime != null && cachedNextCodeTime - System.currentTimeMillis() <= 0L) {
                nextCodeTimeCache.remove(authDriverPhone) // if exist but expired
                cachedNextCodeTime = null
            }

            if (cachedNextCodeTime != null) {
                return l_2(AuthRequestCodeResponse(cachedNextCodeTime))
            }
        }

        // The lambda puts a non-null nextCodeTime under the same key. This write does not depend
        // on the feature flag; only the read above does.
        return k_2(sendAuthPhoneRepository.sendAuthCode(authDriverPhone)) { response ->
            response.nextCodeTime
                ?.let { nextCodeTime -> nextCodeTimeCache.put(authDriverPhone, nextCodeTime) }
        }
    }
}
