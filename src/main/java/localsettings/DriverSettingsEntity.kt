package localsettings

import app.settings.NotificationMode

/**
 * The driver's app settings as the local store keeps them and the settings sync sends and
 * receives them. The *Hidden flags say that a screen part is switched off; a null flag leaves the
 * stored value as it is when the entity is applied.
 */
data class DriverSettingsEntity(
    @JvmField val appLightIndicator: Boolean,
    @JvmField val uiMode: String?,
    @JvmField val updatedAt: Long,
    @JvmField val notificationSound: Boolean,
    @JvmField val navigatorSoundSettings: NotificationMode,
    @JvmField val vibration: Boolean,
    @JvmField val robotRequiredHidden: Boolean?,
    @JvmField val robotHomeHidden: Boolean?,
    @JvmField val preordersHidden: Boolean?,
    @JvmField val demandMapHidden: Boolean?,
    @JvmField val driverCabinetHidden: Boolean,
    @JvmField val autoJumpToNavigator: Boolean?,
    @JvmField val floatingButtonEnabled: Boolean?,
    @JvmField val cityNavigatorSwitchedOn: Boolean,
    @JvmField val navigatorPackageName: String?,
    @JvmField val speedExcessForNavigatorNotification: Int
)
