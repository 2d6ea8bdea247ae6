/*
 * Maps each ActiveOrderData value to the UserStatus of the same name, one to one.
 */
package register.type

import app.driver.profile2.ActiveOrderData
import app.user.UserStatus

class DataRegisterTypeMapper : (ActiveOrderData) -> UserStatus {


    override operator fun invoke(dataRegisterType: ActiveOrderData): UserStatus {
        // The when has no else branch, so it compiles only while these four cases cover every
        // ActiveOrderData value. Adding a value requires a branch here.
        return when (dataRegisterType) {
            ActiveOrderData.EMPTY -> UserStatus.EMPTY
            ActiveOrderData.ANKETA -> UserStatus.ANKETA
            ActiveOrderData.DRIVER -> UserStatus.DRIVER
            ActiveOrderData.BLOCKED -> UserStatus.BLOCKED
        }
    }
}
