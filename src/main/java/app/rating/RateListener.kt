/*
 * Internal interface with one no-argument callback, onRateCompleted.
 */
package app.rating

internal interface RateListener {

    fun onRateCompleted()
}
