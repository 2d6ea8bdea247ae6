package app.contracts

import ap.i0_2
import ap.z_2

/**
 * Exposes an enabled check and an observation built from a flag.
 */
interface AppStateProvider {
    fun isEnabled(): Boolean
    fun observeWith(flag: z_2.a_2): i0_2
}
