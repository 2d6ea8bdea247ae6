/*
 * Declares observing a single boolean toggle value.
 */
package app.store

import lj.w_2

interface ToggleStore {
    fun observeToggle(): w_2<Boolean>
}
