/*
 * Reports a boolean and opens an AppWorkingModeFlow for a WebSocketListener.
 */
package app.contracts

import okhttp3.WebSocketListener as o0_2

interface ObservableFlagSource {
    fun currentValue(): Boolean
    fun observeWith(flag: String, factory: o0_2): AppWorkingModeFlow
}
