package driverstate

import app.user.UserStatus
import lj.o_2

/** The driver's status as it changes (ProfilesObservableAdapter reads the driver repository). */
interface UserStatusSource {
    fun observeProfilesList(): o_2<UserStatus>
}
