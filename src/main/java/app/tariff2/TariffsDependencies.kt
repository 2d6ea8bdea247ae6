package app.tariff2

import analytics4.Tracker
import app.evlavo.ChangeTariffUseCase
import app.evlavo.TariffList
import app.listeners.CombinedListener
import com.google.gson.Gson
import schedulers.SchedulerProvider

/**
 * What the tariffs screen's component (TariffsComponent, made by Defaults.create) reads off the application's graph:
 * the list and the switches of the driver's tariffs and services, the analytics the screen reports to and the
 * feature mediator.
 */
interface TariffsDependencies {
    fun schedulerProvider(): SchedulerProvider
    fun tariffList(): TariffList
    fun changeTariffUseCase(): ChangeTariffUseCase
    fun tracker(): Tracker
    fun gson(): Gson
    val featureMediator: CombinedListener
}
