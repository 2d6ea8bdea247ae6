/*
 * Exposes an enabled flag and an OkHttp Interceptor.Chain-to-Response step.
 */
package app.contracts

import okhttp3.Response as i0_2
import okhttp3.Interceptor as z_2

interface AppStateProvider {
    fun isEnabled(): Boolean
    fun observeWith(flag: z_2.Chain): i0_2
}
