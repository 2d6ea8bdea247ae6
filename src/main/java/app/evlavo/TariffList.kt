/*
 * Contract for loading tariff items as a stream and telling whether several tariffs count as
 * chosen.
 */
package app.evlavo

import app.model2.TariffItem
import lj.o_2

interface TariffList {

    fun hasMultipleTariffs(): Boolean

    fun load(): o_2<List<TariffItem>>
}
