/*
 * Reports whether the configuration's UI mode has the night flag set.
 */
package ru.alneria.sdk.navigation

import android.content.res.Configuration

internal val Configuration.isNightMode: Boolean
    get() = (uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
