package app.orderdetails

import ra.i_2

/**
 * Suspends until indicator.d returns; index is forwarded unchanged with 0.0f.
 */
suspend fun wilhelmTabRowScrollJob(indicator: i_2, index: Int) {
    indicator.d(index, 0.0f)
}
