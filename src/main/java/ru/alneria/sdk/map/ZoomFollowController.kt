package ru.alneria.sdk.map

import ru.alneria.sdk.Duration

/**
 * Контроллер для управления зумом
 */
class ZoomFollowController(nativePtr: Long) : FollowController(nativePtr) {

    /**
     * Создание
     */
    constructor() : this(0) {
        // The wrapper starts with a zero native pointer, and the external constructor does the
        // native setup.
        _constructor()
    }

    private external fun _constructor()

    /**
     * Установка анимации перехода к зуму
     *
     * @param duration Длительность перехода
     */
    external fun setAnimationDuration(duration: Duration)

    /**
     * Установка зума
     *
     * @param zoom Зум
     */
    external fun setZoom(zoom: Zoom)

    /**
     * Closes the native object on finalization.
     */
    override fun finalize() {
        close()
    }

    companion object
}
