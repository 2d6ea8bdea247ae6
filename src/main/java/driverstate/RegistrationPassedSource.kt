package driverstate

import lj.o_2

/** Whether the driver has passed registration, as it changes (RegistrationPassedObservableAdapter). */
interface RegistrationPassedSource {
    fun observeRegistrationPassedFlag(): o_2<Boolean>
}
