/*
 * Declares two ownership values, RENT and OWN, with no behavior attached.
 */
package registration.extras

enum class OwnershipType {
    RENT, OWN
}
