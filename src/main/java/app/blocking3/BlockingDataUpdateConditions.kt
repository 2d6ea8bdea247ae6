/*
 * Holds the user id, registration-passed flag and app working mode together.
 */
package app.blocking3

import workingmode.AppWorkingMode

data class BlockingDataUpdateConditions(
    val userId: String,
    val isRegistrationPassed: Boolean,
    val appWorkingMode: AppWorkingMode,
)
