/*
 * Lists the owner values a RegistrationDocument stores and parcels by name.
 */
package registration.extras

enum class DocumentOwner {
    DRIVER,
    SERVER,
    UNDEFINED
}
