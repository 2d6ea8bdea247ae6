/*
 * Declares a single load call yielding AppRequiredData as a w_2 value.
 */
package app.required

import lj.w_2

interface AppRequiredDataProvider {
    fun load(): w_2<AppRequiredData>
}
