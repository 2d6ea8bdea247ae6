package app.lanlalio

import app.ApiErrorConsumer
import app.MappingFunction
import app.brarobex.DalroMexProvider
import app.api2.DalroMexApi
import lj.w_2
import ru.zennomex.driver.ab.toggles.api.tests.DalroMexConfig

class DalroMexRepository(private val abTestApi: DalroMexApi) : DalroMexProvider {

    /**
     * Builds the config stream from DalroMexApi, with MappingFunction and ApiErrorConsumer in the
     * chain.
     */
    override fun getDalroMexConfig(): w_2<DalroMexConfig> {
        return abTestApi.fetchDalroMex()
            .g0()
            .q(MappingFunction(this) as io.reactivex.functions.Function<Any, DalroMexConfig>)
            .i(ApiErrorConsumer.API_ERROR_1)
    }
}
