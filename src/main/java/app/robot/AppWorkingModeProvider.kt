/*
 * Merges four upstream sources into a single AppWorkingMode stream. Each source only writes its
 * latest value into a private field through its z callback, and the R block reads all fields at
 * once to build the mode, so each mode reflects whatever was last stored by every source, not the
 * emitting one alone.
 */
package app.robot

import activeorder.GetActiveOrderDataUseCase
import app.driver.profile2.ActiveOrderData
import app.order.flow.RouteSource
import app.pipeline2.ItemsSource
import lj.o_2
import qj.a_2
import robot.state.RobotType2
import workingmode.AppWorkingMode
import workingmode.AppWorkingModeUseCase
import workingmode.TripSource

/**
 * Определяет текущее состояние приложения.
 */
class AppWorkingModeProvider(
    observeRobotUseCase: ItemsSource,
    observeAppIsForegroundUseCase: TripSource,
    getActiveOrderDataObservableUseCase: GetActiveOrderDataUseCase,
    observeDriverRegisterTypeUseCase: RouteSource
) : AppWorkingModeUseCase {


    /**
     * Stays null until ItemsSource emits, and the mode then carries a null robotType.
     */
    private var robotType: RobotType2? = null

    /**
     * True only when the RouteSource value equals ActiveOrderData.DRIVER.
     */
    private var isDriverRegistered: Boolean? = null

    private var activeOrderData: ActiveOrderData? = null

    @JvmField var isForeground: Boolean? = null

    /** The driver's profile, stored by FlagConsumer (kind 1). */
    @JvmField var driverProfile: app.driver.profile2.DriverProfile? = null

    override val appWorkingMode: o_2<AppWorkingMode> = o_2.S(
        listOf(
            observeRobotUseCase.items().z({ robotType = it.robotType }, a_2.d, a_2.c, a_2.c),

            observeAppIsForegroundUseCase.observe().z({ isForeground = it }, a_2.d, a_2.c, a_2.c),

            getActiveOrderDataObservableUseCase().z({ activeOrderData = it }, a_2.d, a_2.c, a_2.c),
            observeDriverRegisterTypeUseCase.observeRoute().z({ isDriverRegistered = it == ActiveOrderData.DRIVER }, a_2.d, a_2.c, a_2.c),
        )
    )
        .R<AppWorkingMode> {
                // Null flags become false through == true, e.g. isForeground null gives
                // isAppForeground false.
                AppWorkingMode(
                    isAppForeground = isForeground == true,
                    robotType = robotType,
                    isDriverRegistered = isDriverRegistered == true,
                    activeOrderData = activeOrderData,
                )
        }
        .u()
}
