package registration

import driverstate.RegistrationPassedSource

/**
 * Whether the driver's registration has passed, as BlockingDataRepository takes it: the registration-passed flag
 * (RegistrationPassedSource) under the name the repository's constructor gives it.
 */
interface ObserveDriverRegistrationPassedUseCase : RegistrationPassedSource
