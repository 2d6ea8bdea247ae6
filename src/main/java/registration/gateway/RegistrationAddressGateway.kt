package registration.gateway

import io.reactivex.Observable
import ru.zennomex.api.v3.model.AddressRegistrationDriver

/**
 * The driver's registration address as the server holds it. RegistrationAddressSource maps it for
 * the address screens.
 */
interface RegistrationAddressGateway {
    val address: Observable<AddressRegistrationDriver>
}
