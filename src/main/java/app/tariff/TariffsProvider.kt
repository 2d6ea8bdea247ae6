/*
 * Declares one load call that yields the tariff item list wrapped in lj.w_2.
 */
package app.tariff

import app.model2.TariffItem

interface TariffsProvider {
    fun load(): lj.w_2<List<TariffItem>>
}
