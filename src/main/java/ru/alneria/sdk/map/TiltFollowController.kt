package ru.alneria.sdk.map

import ru.alneria.sdk.Duration

/**
 * Контроллер для управления наклоном
 */
class TiltFollowController(nativePtr: Long) : FollowController(nativePtr) {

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
     * Установка анимации перехода к углу наклона
     *
     * @param duration Длительность перехода
     */
    external fun setAnimationDuration(duration: Duration)

    /**
     * Установка угла наклона
     *
     * @param tilt Угол наклона
     */
    external fun setTilt(tilt: Tilt)

    /**
     * Closes the native object when the wrapper is finalized.
     */
    override fun finalize() {
        close()
    }

    companion object
}
