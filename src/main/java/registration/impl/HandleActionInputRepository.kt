/*
 * Sends a registration action together with form fields. The action group, checksum and message id
 * go on a HandleActionInput, and an address and bank details are added only when they are given.
 * The API call comes back wrapped in h0_2 as an lj.a_2.
 */
package registration.impl

import app.network.api.RegistrationApi
import registration.address.RegistrationAddressModel as DriverAddress
import registration.domain.gateway.HandleActionInputGateway
import requisites.RequisitesModel
import ru.zennomex.api.v3.model.AddressRegistrationDriver
import ru.zennomex.api.v3.model.BankDetailsDriver
import ru.zennomex.api.v3.model.HandleActionInput
import ru.zennomex.api.v3.model.HandleActionInputFields
import xj.h0_2

class HandleActionInputRepository(
        private val registrationApi: RegistrationApi
) : HandleActionInputGateway {

    override fun handleActionWithFields(
            actionGroup: String,
            checkSum: String,
            messagePublicId: String,
            address: DriverAddress?,
            requisitesModel: RequisitesModel?
    ): lj.a_2 {
        val handleActionInput = HandleActionInput()
        handleActionInput.setActionGroup(actionGroup)
        handleActionInput.setCheckSum(checkSum)
        handleActionInput.setMessagePublicId(messagePublicId)
        // A fields object is always attached; it stays empty when both address and requisitesModel
        // are null.
        val fields = HandleActionInputFields()
        if (address != null) {
            val addressRegistrationDriver = AddressRegistrationDriver()
            // Address parts map across by meaning: apartment to apartment number, city to region
            // city, and building to house building number.
            addressRegistrationDriver.setStreet(address.street)
            addressRegistrationDriver.setApartmentNumber(address.apartment)
            addressRegistrationDriver.setRegionCity(address.city)
            addressRegistrationDriver.setHouseBuildingNumber(address.building)
            addressRegistrationDriver.setHouseNumber(address.house)
            fields.setAddress(addressRegistrationDriver)
        }
        if (requisitesModel != null) {
            val bankDetailsDriver = BankDetailsDriver()
            bankDetailsDriver.setBik(requisitesModel.bik)
            // Only bik and paymentAccount are sent, and paymentAccount becomes the checking
            // account.
            bankDetailsDriver.setCheckingAccount(requisitesModel.paymentAccount)
            fields.setBank(bankDetailsDriver)
        }
        handleActionInput.setFields(fields)
        return h0_2(registrationApi.sendHandleActionInput(handleActionInput))
    }
}
