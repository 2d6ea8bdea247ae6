package x40

import localsettings.DriverSettingsEntity
import ru.zennomex.api.v2.model.DriverAppSettings

/**
 * The driver's settings as SettingsUploader sends them: the driver server's app settings, filled from the stored
 * entity (none yet sends an empty object).
 */
class SettingsData(settings: DriverSettingsEntity?) : DriverAppSettings() {
    init {
        settings?.let {
            lightIndication(it.appLightIndicator).theme(it.uiMode).requestTime(it.updatedAt)
                .soundNotification(it.notificationSound).vibration(it.vibration)
                .navigatorSoundNotificationsType(it.navigatorSoundSettings.value)
                .hideHomeRobot(it.robotHomeHidden).hideDemandMap(it.demandMapHidden)
                .hideDriverCabinet(it.driverCabinetHidden).autoJumpToNavigator(it.autoJumpToNavigator)
                .cityNavigatorEnabled(it.cityNavigatorSwitchedOn).navigator(it.navigatorPackageName)
                .speedLimitExceedingThresholdNavigatorNotification(it.speedExcessForNavigatorNotification)
        }
    }
}
