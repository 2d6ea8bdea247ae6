/*
 * Holds one flag, useNewRegistration, saying whether new registration is used.
 */
package ru.zennomex.driver.ab.toggles.api.tests

data class RegistrationAbTest(
    val useNewRegistration: Boolean
)
