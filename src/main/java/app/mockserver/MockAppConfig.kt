/*
 * Serves one fixed, offline configuration built once in init: every getter call returns the same
 * DalroMexConfig, FeatureTogglesConfig and ApplicationSettings instances, so a change a caller
 * makes to one is seen by all later callers. The A/B tests passed to DalroMexConfig are each built
 * with false as the first argument, and most feature flags are false. The application settings
 * push the refresh, ping, upload and coordinate intervals to Int.MAX_VALUE. isFeatureEnabled
 * always answers false.
 */
package app.mockserver

import app.contracts.AppConfigSource
import app.devsettings.BackgroundCheckSettings
import app.devsettings.BackgroundPermissionMode
import app.devsettings.ChangeGoogleNtpServer2
import app.devsettings.CityNavigatorToggle
import app.devsettings.ColorThemeSettings
import app.devsettings.DelayedToggle
import app.devsettings.FeatureTogglesConfig
import app.devsettings.FloatingButtonToggle
import app.devsettings.MapScaleSetting
import app.devsettings.RunInBackgroundPermissionCheckToggle
import o2.YandexNavConfig
import ru.zennomex.api.v2.model.ApplicationSettings
import ru.zennomex.driver.ab.toggles.api.tests.DalroMexConfig
import ru.zennomex.driver.ab.toggles.api.tests.FloatingButtonAbTest
import ru.zennomex.driver.ab.toggles.api.tests.FuelAbTest
import ru.zennomex.driver.ab.toggles.api.tests.IAmGoingAbTest
import ru.zennomex.driver.ab.toggles.api.tests.NewPriorityMotivationDialogAbTest
import ru.zennomex.driver.ab.toggles.api.tests.OrderOfferLandmarksAbTest
import ru.zennomex.driver.ab.toggles.api.tests.OrderOfferTimeToDestinationAbTest
import ru.zennomex.driver.ab.toggles.api.tests.UpgradeApiVersionAbTest
import ru.zennomex.driver.ab.toggles.api.tests.WebSocketV2AbTest
import track.FlagPair
import w7.FreightContractConfig

class MockAppConfig : AppConfigSource {
    private var dalroMex: DalroMexConfig
    private var featureToggles: FeatureTogglesConfig
    private var appSettings: ApplicationSettings

    init {
        val upgradeApiVersionAbTest = UpgradeApiVersionAbTest(false)
        val fuelAbTest = FuelAbTest(false, null)
        val openStreetMapsLandmarksAbTest = OrderOfferLandmarksAbTest(false)
        val timeToDestinationAbTest = OrderOfferTimeToDestinationAbTest(false)
        val floatingButtonAbTest = FloatingButtonAbTest(false, 0, 0, false)

        val newPriorityMotivationDialogAbTest = NewPriorityMotivationDialogAbTest(false)

        val webSocketAbTest = WebSocketV2AbTest(false)
        // Arguments are positional: DalroMexConfig receives the six A/B tests in this order, with
        // the upgrade API version test first and the priority motivation dialog test last.
        dalroMex = DalroMexConfig(
            upgradeApiVersionAbTest,
            fuelAbTest,
            openStreetMapsLandmarksAbTest,
            timeToDestinationAbTest,
            floatingButtonAbTest,
            newPriorityMotivationDialogAbTest
        )

        // These values fill the object-typed slots of the FeatureTogglesConfig call below.
        val cityNavigatorToggle = CityNavigatorToggle(false, false, false)
        val ntpServerToggle = ChangeGoogleNtpServer2()
        val floatingButtonToggle = FloatingButtonToggle(false, false, false, false)
        val permissionMode = BackgroundPermissionMode.ASK_SYSTEM
        val mapScaleSetting = MapScaleSetting(false, 100.0)
        val freightContractConfig = FreightContractConfig()
        val yandexNavConfig = YandexNavConfig()
        val delayedToggle = DelayedToggle()
        val colorThemeSettings = ColorThemeSettings()
        val backgroundCheckSettings = BackgroundCheckSettings()
        val cancelOrderFlow = FlagPair(false, false)
        val iAmGoingAbTest = IAmGoingAbTest()
        val runInBackgroundToggle = RunInBackgroundPermissionCheckToggle()
        // Every argument is bound by position, so adding or removing a single literal shifts all
        // later flags onto the wrong parameters. For example, cityNavigatorToggle must stay sixth
        // and ntpServerToggle eighth, and the integers 1500 and 6000 and the empty string each sit
        // in a fixed slot among the booleans.
        featureToggles = FeatureTogglesConfig(false, iAmGoingAbTest, false, false, false, cityNavigatorToggle, false, ntpServerToggle, false, false, false, true, false, false,
            false, false, floatingButtonToggle, runInBackgroundToggle, true, false, permissionMode, false, mapScaleSetting, false, false, true, true, "", false, false, false,
            false, false, false, false, false, false, false, true, false, 1500, freightContractConfig, yandexNavConfig, false, false, false,
            false, false, delayedToggle, colorThemeSettings, backgroundCheckSettings, false, false, false, false, false, false, false, false, false, false, false,
            false, false, false, false, false, false, false, false, false, false, false, false, false, false,
            false, false, false, false, false, false, false, false, false, 6000, false, false, false, false,
            false, false, false, false, false, false, false, false, false, false, false, cancelOrderFlow, false, false, false,
            false)

        // Each builder call returns the settings object, so the chain ends with the fully
        // configured instance. Int.MAX_VALUE is the largest value an Int interval can take, and
        // the only small numbers kept are a countdown of 10 and a log level of 1.
        appSettings = ApplicationSettings().longRefreshInterval(Int.MAX_VALUE)
            .turnOffGoogleServicesNotAvailableDialog(false)
            .shortRefreshInterval(Int.MAX_VALUE)
            .wsappPingInterval(Int.MAX_VALUE)
            .orderOfferDialogCountdownTimer(10)
            .logsLevel(1)
            .logsUploadInterval(Int.MAX_VALUE)
            .logsUploadChunkSize(Int.MAX_VALUE)
            .aptusServiceEnabled(false)
            .minAllowedVersion(false)
            .coordinatesSendFreq(Int.MAX_VALUE)
            .showInformationLicense(false)
    }

    override fun getApplicationSettings(): ApplicationSettings {
        return appSettings
    }

    override fun getDalroMexConfig(): DalroMexConfig {
        return dalroMex
    }

    /**
     * Despite its name, returns the feature toggles object built in init.
     */
    override fun getProfileSettings(): FeatureTogglesConfig {
        return featureToggles
    }

    /**
     * Returns a constant false, and nothing configured above affects it.
     */
    override fun isFeatureEnabled(): Boolean {
        return false
    }
}
