package app.registration.address

import io.reactivex.Observable
import app.mapper.common.MapperFunction
import registration.address.RegistrationAddressModel
import registration.gateway.RegistrationAddressGateway

/**
 * Exposes the gateway's address stream through the AddressSource contract.
 */
class RegistrationAddressSource(
    private val registrationAddressGateway: RegistrationAddressGateway
) : AddressSource {
    /**
     * Each gateway emission goes through registrationAddress. The gateway's errors and completion
     * pass through unchanged.
     */
    override fun invoke(): Observable<RegistrationAddressModel?> =
        registrationAddressGateway.address.map(MapperFunction.registrationAddress as io.reactivex.functions.Function<Any, RegistrationAddressModel?>)
}
