/*
 * Declares a callback that receives a selected rate as a String.
 */
package app.dashboard.ui

interface RateSelectionListener {

    fun onRateSelected(rate: String)
}
