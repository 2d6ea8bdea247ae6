package app.navigation2

import ru.alneria.sdk.navigation.Model

/**
 * Движок навигации присылает сообщения о изменении состояния навигации
 */
interface NavigationListener {

    /**
     * metersTillNext may be null; metersPassed is always present.
     */
    fun onNavigationUpdate(
            uiModel: Model,
            metersPassed: Double,
            metersTillNext: Int?
    )
}
