/*
 * Builds a RegistrationAddressConfirmedModel from the stub documents of the action group's first
 * action, writing the entered address into driver-owned documents, and wraps the result in a
 * Single.
 */
package app.registration.address

import app.registration.model.RegistrationAddressConfirmedModel
import app.ui.ResourceProvider
import io.reactivex.Single
import registration.address.RegistrationAddressModel
import registration.extras.DocumentOwner
import registration.extras.RegistrationActionGroupModel
import registration.extras.RegistrationDocument
import ru.zennomex.driver.R

class RegistrationAddressFactoryImpl(private val resourceProvider: ResourceProvider) :
    RegistrationAddressFactory {

    override fun create(
        address: RegistrationAddressModel,
        actionGroup: RegistrationActionGroupModel,
        messageType: String,
        isEdit: Boolean
    ): Single<RegistrationAddressConfirmedModel> {
        // Only the first action is read; a null actions list, an empty list or a null stubMessage
        // all lead to the error branch.
        val stubMessage = actionGroup.actions?.firstOrNull()?.stubMessage
        return if (stubMessage != null) {
            val documents = mutableListOf<RegistrationDocument>()
            stubMessage.forEach {
                // Driver-owned documents are replaced by a copy whose comment is the formatted
                // city, street, house, building and apartment; other documents are kept as they
                // are, in their original order.
                if (it.owner == DocumentOwner.DRIVER) {
                    documents.add(it.copy(comment = resourceProvider.format(R.string.registration_input_address_message,
                        address.city,
                        address.street,
                        address.house,
                        address.building,
                        address.apartment)))
                } else {
                    documents.add(it)
                }
            }
            val addressConfirmedModel = RegistrationAddressConfirmedModel(
                address,
                documents,
                isEdit,
                messageType)
            Single.just(addressConfirmedModel)
        } else {
            // The failure is emitted through the Single rather than thrown, so subscribers receive
            // it in onError.
            Single.error(Throwable("NullStubErrorMessage"))
        }
    }

}
