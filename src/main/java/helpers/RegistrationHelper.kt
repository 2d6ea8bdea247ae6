package helpers

import app.network.api.RegistrationApi
import io.reactivex.Observable
import registration.gateway.RegistrationAddressGateway
import ru.zennomex.api.v3.model.AddressRegistrationDriver

/**
 * Reads the registration address from the registration API; each subscription asks the server
 * again.
 */
class RegistrationHelper(private val registrationApi: RegistrationApi) : RegistrationAddressGateway {

    override val address: Observable<AddressRegistrationDriver>
        get() = registrationApi.registrationAddress
}
