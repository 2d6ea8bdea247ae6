/*
 * Holds one flag saying whether the new priority motivation dialog is shown.
 */
package ru.zennomex.driver.ab.toggles.api.tests

data class NewPriorityMotivationDialogAbTest(
    val showNewScreen: Boolean
)
