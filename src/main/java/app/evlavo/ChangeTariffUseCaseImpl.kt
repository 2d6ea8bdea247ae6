/*
 * Turns switches on tariffs, services and their options into TariffsFetcher requests. Each switch
 * method returns i_2.a, with no repository call, when its guard fails (item loading, and per
 * method disabled or a null option). Otherwise it chains an updater with code 0 or 2, the fetch,
 * an updater with code 1 or 3 and a failure handler. The boolean sent to the repository is the
 * inverse of the current checked flag. Updaters and handlers all receive this instance, which
 * holds the two subjects the observe methods wrap.
 */
package app.evlavo

import app.model2.ServiceModel
import app.model2.ServiceOptionModel
import app.model2.TariffItem
import app.model2.TariffModel
import app.model2.TariffOption
import app.tariff.TariffsFetcher
import jk.c_2
import jk.f_2
import lj.a_2
import lj.o_2
import tj.e_2
import tj.i_2
import xj.f0_2

class ChangeTariffUseCaseImpl(
        private val repository: TariffsFetcher
) : ChangeTariffUseCase {
    /**
     * Public JVM field, so updaters given this instance can reach it; observeTariffs returns it
     * wrapped in f0_2, not the field itself.
     */
    @JvmField val statesSubject: f_2<TariffItem> = c_2<TariffItem>().x0()
    /**
     * Counterpart for service option changes, carrying the service and an option that may be null.
     */
    @JvmField val serviceStatesSubject: f_2<Pair<ServiceModel, ServiceOptionModel?>> =
            c_2<Pair<ServiceModel, ServiceOptionModel?>>().x0()

    /**
     * Example: an enabled, idle, checked tariff takes the first branch and calls
     * fetchTariffsForCity with false; an unchecked one calls it with true.
     */
    override fun switchToTariff(tariffModel: TariffModel): a_2 {
        if (!tariffModel.isEnabled || tariffModel.isLoading) return i_2.a
        return if (tariffModel.isChecked) {
            // Failure handler codes here are 2 and 3, while switchTariffOption passes 0 and 1 to
            // the same class, so the codes do not overlap between the two methods.
            e_2(TariffFlagUpdater(this, tariffModel, 0))
                    .f(repository.fetchTariffsForCity(tariffModel, false))
                    .o(TariffFlagUpdater(this, tariffModel, 1))
                    .p(TariffFailureHandler(this, tariffModel, 2))
        } else {
            e_2(TariffFlagUpdater(this, tariffModel, 2))
                    .f(repository.fetchTariffsForCity(tariffModel, true))
                    .o(TariffFlagUpdater(this, tariffModel, 3))
                    .p(TariffFailureHandler(this, tariffModel, 3))
        }
    }

    /**
     * Only the option's loading flag guards this call; no enabled flag is read, and the branch
     * follows service.isChecked.
     */
    override fun switchService(serviceModel: ServiceModel, service: ServiceOptionModel): a_2 {
        if (service.isLoading) return i_2.a
        return if (service.isChecked) {
            e_2(ServiceOptionUpdater(service, this, serviceModel, 0))
                    .f(repository.fetchServices(serviceModel, service, false))
                    .o(ServiceOptionUpdater(service, this, serviceModel, 1))
                    .p(OptionFailureHandler(this, serviceModel, service, 0))
        } else {
            e_2(ServiceOptionUpdater(service, this, serviceModel, 2))
                    .f(repository.fetchServices(serviceModel, service, true))
                    .o(ServiceOptionUpdater(service, this, serviceModel, 3))
                    .p(OptionFailureHandler(this, serviceModel, service, 1))
        }
    }

    override fun toggleService(service: ServiceModel): a_2 {
        // Disabled or already loading services are skipped, so repeated toggles during a request
        // start nothing.
        if (!service.isEnabled || service.isLoading) return i_2.a
        return if (service.isChecked) {
            e_2(ServiceFlagUpdater(this, service, 0))
                    .f(repository.fetchServicesForCity(service, false))
                    .o(ServiceFlagUpdater(this, service, 1))
                    .p(ServiceFailureHandler(this, service, 0))
        } else {
            e_2(ServiceFlagUpdater(this, service, 2))
                    .f(repository.fetchServicesForCity(service, true))
                    .o(ServiceFlagUpdater(this, service, 3))
                    .p(ServiceFailureHandler(this, service, 1))
        }
    }

    override fun switchTariffOption(tariffModel: TariffModel, tariffOption: TariffOption?): a_2 {
        if (tariffOption == null || tariffOption.isLoading) return i_2.a
        // The branch follows the option already on tariffModel, not tariffOption's own flag; a
        // null tariffModel.option makes the test false, so the else branch sends true.
        return if (tariffModel.option?.isChecked == true) {
            e_2(TariffOptionUpdater(this, tariffModel, tariffOption, 0))
                    .f(repository.fetchTariffs(tariffModel, tariffOption, false))
                    .o(TariffOptionUpdater(this, tariffModel, tariffOption, 1))
                    .p(TariffFailureHandler(this, tariffModel, 0))
        } else {
            e_2(TariffOptionUpdater(this, tariffModel, tariffOption, 2))
                    .f(repository.fetchTariffs(tariffModel, tariffOption, true))
                    .o(TariffOptionUpdater(this, tariffModel, tariffOption, 3))
                    .p(TariffFailureHandler(this, tariffModel, 1))
        }
    }

    override fun observeServiceStates(): o_2<Pair<ServiceModel, ServiceOptionModel?>> {
        return f0_2(serviceStatesSubject)
    }

    override fun observeTariffs(): o_2<TariffItem> {
        return f0_2(statesSubject)
    }
}
