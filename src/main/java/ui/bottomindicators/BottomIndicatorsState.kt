package ui.bottomindicators

/**
 * Описывает легенду видимости элементов внизу экрана
 */
data class BottomIndicatorsState(val isPreOrdersIndicatorVisible: Boolean,
    val isNewsIndicatorVisible: Boolean,
    val isMenuIndicatorVisible: Boolean)
