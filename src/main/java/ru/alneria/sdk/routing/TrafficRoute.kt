package ru.alneria.sdk.routing

import ru.alneria.sdk.Context
import ru.alneria.sdk.NativeObject
import ru.alneria.sdk.navigation.PackedNavigationState

/**
 * Маршрут с информацией по пробкам
 */
public class TrafficRoute internal constructor(nativePtr: Long): NativeObject(nativePtr) {
    public companion object {
        /**
         * Получить маршрут с информацией по пробкам из упакованного состояния навигации.
         */
        @JvmStatic
        public external fun fromNavigationState(navigationState: PackedNavigationState, context: Context): TrafficRoute
    }

    public fun finalize() {
        close()
    }

    public val route: Route
        get() = _route()

    public val traffic: Traffic
        get() = _traffic()

    private external fun _route(): Route

    private external fun _traffic(): Traffic
}
