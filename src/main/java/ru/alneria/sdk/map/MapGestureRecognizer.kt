package ru.alneria.sdk.map

import ru.alneria.sdk.Channel
import ru.alneria.sdk.NativeObject

/**
 * Native gesture recognizer whose channels publish recognized taps and drags.
 */
class MapGestureRecognizer : NativeObject {
    internal constructor(nativePtr: Long) : super(nativePtr)

    /**
     * Closes the native object on collection if the owner has not already done so.
     */
    protected fun finalize() {
        close()
    }

    /**
     * Обработанный тап
     */
    val tap: Channel<ScreenPoint>
        get() = _tap()

    /**
     * Обработанный длинный тап
     */
    val longTouch: Channel<ScreenPoint>
        get() = _longTouch()

    /**
     * Начало перемещения контента
     */
    val dragBegin: Channel<DragBeginData>
        get() = _dragBegin()

    /**
     * Сдвиг контента (палец двигается по карте)
     */
    val dragMove: Channel<ScreenPoint>
        get() = _dragMove()

    /**
     * Перемещение контента завершено
     */
    val dragEnd: Channel<Unit>
        get() = _dragEnd()

    /**
     * Получение менеджера
     */
    val gestureManager: GestureManager
        get() = _gestureManager()

    /**
     * Создание обрабочика жестов
     * @param map (Map)
     */
    constructor(map: Map) : this(0L) {
        // The native constructor binds this object to map in place of the zero pointer.
        _constructor(map)
    }

    private external fun _constructor(map: Map)

    private external fun _tap(): Channel<ScreenPoint>

    private external fun _longTouch(): Channel<ScreenPoint>

    private external fun _dragBegin(): Channel<DragBeginData>

    private external fun _dragMove(): Channel<ScreenPoint>

    private external fun _dragEnd(): Channel<Unit>

    private external fun _gestureManager(): GestureManager

    /**
     * Обработка запроса на движение камеры
     * @param timestamp (Long)
     */
    external fun processTouchEvent(timestamp: Long): Boolean

    /**
     * Добавление точки
     * @param id (Int)
     * @param state (Int)
     * @param x (Float)
     * @param y (Float)
     */
    external fun addTouchPoint(
        id: Int,
        state: Int,
        x: Float,
        y: Float
    )

    external fun cancel()

    /**
     * MapGestureRecognitionManager calls this when an engine is created and on every ppi change.
     */
    external fun onDevicePpiChanged(devicePpi: DevicePpi)

    companion object
}
