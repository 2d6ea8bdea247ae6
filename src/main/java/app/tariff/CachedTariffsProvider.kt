/*
 * Loads tariff items from the tariffs source and maps the result through a SwitchFunction that is
 * given this provider, whose public cacheRepository it can reach.
 */
package app.tariff

import app.model2.TariffItem
import app.rx.functions.SwitchFunction
import chat.data.ChatLoader
import tariffs.TariffsSource

internal class CachedTariffsProvider(
    val tariffsApi: TariffsSource,
    val cacheRepository: ChatLoader
) : TariffsProvider {

    override fun load(): lj.w_2<List<TariffItem>> {
        return tariffsApi.load().q(SwitchFunction(this) as io.reactivex.functions.Function<Any, List<TariffItem>>)
    }
}
