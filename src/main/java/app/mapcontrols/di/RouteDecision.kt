package app.mapcontrols.di

/**
 * Возможные действия при выборе маршрута.
 */
internal enum class RouteDecision {
    /** Дефолтный навигатор не установлен */
    NO_DEFAULT_NAVIGATOR,

    /** Предложить альтернативные варианты навигатора вместо Яндекса */
    ALTERNATIVE_VARIANTS,

    /** Нужно проложить маршрут до пассажира заказа */
    ROUTE_TO_RIDER,

    /** Открыть навигатор */
    OPEN_NAVIGATOR,

    /** Построить один маршрут в адрес */
    ROUTE_ONE_ADDRESS,

    /** У цели несколько адресов, нужно составить несколько маршрутов. */
    ROUTE_MANY_ADDRESSES,

    /** Ни один из обработчиков не взял на себя ответственность */
    UNHANDLED
}
