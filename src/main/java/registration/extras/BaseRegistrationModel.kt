/*
 * Declares an empty abstract base that RegistrationDocument extends.
 */
package registration.extras

abstract class BaseRegistrationModel
