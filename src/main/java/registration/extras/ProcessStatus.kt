/*
 * Lists image processing states that RegistrationImageModel parcels by constant name.
 */
package registration.extras

enum class ProcessStatus {
    IN_PROGRESS,
    SUCCESS,
    FAILED,
    UNDEFINED
}
