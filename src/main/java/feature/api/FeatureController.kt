/*
 * Pairs a close() request with getCloseEvents, which returns close events as o_2.
 */
package feature.api

import lj.o_2

interface FeatureController {
    fun getCloseEvents(): o_2<Unit>

    fun close()
}
