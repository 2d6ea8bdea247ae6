/*
 * Supplies NeedFenteNorData results through getResults, returned as an o_2 value.
 */
package feature.api

import app.jalbevan.NeedFenteNorData
import lj.o_2

interface ResultSource {
    fun getResults(): o_2<NeedFenteNorData>
}
