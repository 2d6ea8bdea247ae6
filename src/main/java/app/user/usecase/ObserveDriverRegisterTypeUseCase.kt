package app.user.usecase

import app.user.UserStatus
import lj.o_2

/** The driver's registration state as it changes (DRIVER once registered). */
interface ObserveDriverRegisterTypeUseCase {
    fun execute(): o_2<UserStatus>
}
