/*
 * Contract for building a confirmed-address model from an address, an action group, a message type
 * and an edit flag, delivered as a Single that either succeeds with the model or fails.
 */
package app.registration.address

import app.registration.model.RegistrationAddressConfirmedModel
import io.reactivex.Single
import registration.address.RegistrationAddressModel
import registration.extras.RegistrationActionGroupModel

interface RegistrationAddressFactory {
    fun create(
        address: RegistrationAddressModel,
        actionGroup: RegistrationActionGroupModel,
        messageType: String,
        isEdit: Boolean
    ): Single<RegistrationAddressConfirmedModel>
}
