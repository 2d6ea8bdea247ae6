package registration.domain.model

/**
 * Whether the driver owns the car or rents it. registration.impl.RegistrationRepository sends it
 * as the rent type.
 */
enum class CarOwnership {
    OWN,
    RENT
}
