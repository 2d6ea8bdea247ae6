package app.di11

import navigator.option.NavigatorOption

/**
 * The security collector's unique id (SecurityConfig.uniqueIdProvider): the driver's stored token
 * while there is one, else null.
 */
class DeviceInfoSupplier(private val driverTokenRepository: NavigatorOption) : () -> String? {

    override fun invoke(): String? = driverTokenRepository.title.takeIf { driverTokenRepository.isEnabled }
}
