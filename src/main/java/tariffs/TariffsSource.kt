/*
 * Contract for loading a TariffsResponse, implemented by ApiTariffsSource.
 */
package tariffs

import lj.w_2
import ru.zennomex.api.v3.model.TariffsResponse

interface TariffsSource {

    fun load(): w_2<TariffsResponse>
}
