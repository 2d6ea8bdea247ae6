/*
 * Implements the fetcher by wrapping each request in a task object and handing it, with
 * ioScheduler, to the same tj.e_2 wrapper. The option variants share OptionTask and the city
 * variants share TariffCheckTask, for both tariffs and services. Each task receives this fetcher,
 * through which api and ioScheduler are reachable.
 */
package app.tariff

import app.action.delegate.OptionTask
import app.model2.ServiceModel
import app.model2.ServiceOptionModel
import app.model2.TariffModel
import app.model2.TariffOption
import lj.v_2
import schedulers.SchedulerProvider
import app.network.api.TariffApi

internal class TariffsFetcherImpl(
    baseSchedulerProvider: SchedulerProvider,
    tariffsAndServicesApi: TariffApi
) : TariffsFetcher {
    /**
     * Built once from the provider's singleThread() scheduler and shared by all four fetch
     * methods.
     */
    val ioScheduler: v_2 = v_2.of(baseSchedulerProvider.singleThread())
    @JvmField
    val api: TariffApi = tariffsAndServicesApi

    override fun fetchTariffs(
        tariff: TariffModel?,
        tariffOption: TariffOption?,
        needCheck: Boolean
    ): lj.a_2 {
        val action = OptionTask(this, tariff, tariffOption, needCheck)
        // The nullable model and option are passed to the task without any check here.
        return tj.e_2(action).C(ioScheduler)
    }

    override fun fetchTariffsForCity(tariff: TariffModel?, needCheck: Boolean): lj.a_2 {
        val action = TariffCheckTask(this, tariff, needCheck)
        return tj.e_2(action).C(ioScheduler)
    }

    override fun fetchServices(
        service: ServiceModel?,
        tariffOption: ServiceOptionModel?,
        needCheck: Boolean
    ): lj.a_2 {
        val action = OptionTask(this, service, tariffOption, needCheck)
        return tj.e_2(action).C(ioScheduler)
    }

    override fun fetchServicesForCity(service: ServiceModel?, needCheck: Boolean): lj.a_2 {
        val action = TariffCheckTask(this, service, needCheck)
        return tj.e_2(action).C(ioScheduler)
    }
}
