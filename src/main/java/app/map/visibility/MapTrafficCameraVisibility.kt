package app.map.visibility

import account.AccountRepository
import app.features4.FeatureFlags
import app.location.LocationSource
import app.location.PermissionSource
import lj.o_2
import rx.subscribe.PairCreator

/**
 * [PermissionSource], отвечающий за показ камер контроля скоростного режима на карте.
 * Объединяет настройки и состояние камеры и отдаёт только изменившиеся значения.
 */
class MapTrafficCameraVisibility(
        val settings: AccountRepository,
        val cameraStates: LocationSource,
        val features: FeatureFlags
) : PermissionSource {
    /**
     * Pairs mapped settings with mapped camera state. VisibilityMapper gets this instance, so
     * settings, cameraStates and features are all reachable from it.
     */
    override fun observeVisible(): o_2<Boolean> =
            o_2.i(
                    settings.observeSettings()
                            .R(SettingsEnabledMapper),
                    cameraStates.observeLocation()
                            .R(CameraStateMapper),
                    PairCreator
            ).R(VisibilityMapper(this))
                    .u()
}
