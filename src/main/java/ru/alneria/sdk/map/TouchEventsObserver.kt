package ru.alneria.sdk.map

/**
 * Every callback has an empty default body, so an observer overrides only the events it needs. All
 * return Unit, so none can consume an event.
 */
public interface TouchEventsObserver {


    /**
     * Вызывается при отслеживании очередной точки перетаскивания.
     * @param [point] - следующая [ScreenPoint].
     */
    public fun onDragMove(point: ScreenPoint): Unit = Unit


    /**
     * Сообщает о завершении перетаскивания
     */
    public fun onDragEnd(): Unit = Unit


    /**
     * Вызывается при начале перетаскивания.
     * @param [data] - Дополнительная информация о начале перетаскивания.
     */
    public fun onDragBegin(data: DragBeginData): Unit = Unit


    /**
     * Вызывается при тапе по экрану.
     * @param [point] - [ScreenPoint] tap.
     */
    public fun onTap(point: ScreenPoint): Unit = Unit


    /**
     * Вызывается при длительном нажатии на экран.
     * @param [point] - tap [ScreenPoint].
     */
    public fun onLongTouch(point: ScreenPoint): Unit = Unit

}
