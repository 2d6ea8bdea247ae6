package registration

/**
 * Whether the driver's registration has passed, as BlockingDataRepository takes it. The repository
 * calls nothing on it yet, so it has no members.
 */
interface ObserveDriverRegistrationPassedUseCase
