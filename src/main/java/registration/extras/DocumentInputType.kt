/*
 * Lists the input kinds a RegistrationDocument stores in its type field.
 */
package registration.extras

enum class DocumentInputType {
    TEXT,
    TEXT_WITH_EDIT,
    IMAGES,
    UNDEFINED
}
