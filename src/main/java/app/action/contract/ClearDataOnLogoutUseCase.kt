package app.action.contract

import lj.a_2

/**
 * Clears the driver's data when the registration chat logs out (ActionLogOutDelegate runs it
 * after the token-expired notice). RegistrationComponent hands ClearDataOnLogoutUseCaseImpl.
 */
interface ClearDataOnLogoutUseCase {

    operator fun invoke(): a_2
}
