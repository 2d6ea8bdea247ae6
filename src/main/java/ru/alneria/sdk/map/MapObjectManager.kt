package ru.alneria.sdk.map

import ru.alneria.sdk.NativeObject

/**
 * Контроллер объектов карты.
 * Может добавлять или удалять объекты с карты.
 * Этот класс позволяет управлять списком объектов, расположенных на карте.
 * Может возвращать список объектов, кластеризованных по зуму [clusteringObjects].
 * @see [MapObject]
 */
class MapObjectManager : NativeObject {
    internal constructor(nativePtr: Long) : super(nativePtr)

    /**
     * Создает менеджер объектов для карты [map].
     */
    constructor(map: Map) : this(0L) {
        // The native constructor binds this manager to map in place of the zero pointer.
        _constructor(map)
    }

    private external fun _constructor(map: Map)

    /**
     * Closes the native object on collection if close was never called.
     */
    protected fun finalize() {
        close()
    }

    /**
     * Удаляет все объекты с карты
     */
    external fun removeAll()

    /**
     * Добавляет набор объектов на карту
     * @param objects Добавляемые объекты
     */
    external fun addObjects(objects: List<SimpleMapObject>)

    /**
     * Добавляет объект на карту
     * @param item Добавляемый объект
     */
    external fun addObject(item: SimpleMapObject)


    /**
     * Удаляет объекты с карты
     * @param objects Удаляемые объекты
     */
    external fun removeObjects(objects: List<SimpleMapObject>)

    /**
     * Удаляет объект с карты
     * @param item Удаляемый объект
     */
    external fun removeObject(item: SimpleMapObject)

    /**
     * Одновременно удаление и добавление новых объектов.
     * @param objectsToRemove Удаляемые объекты
     * @param objectsToAdd Добавляемые объекты
     */
    external fun removeAndAddObjects(
        objectsToRemove: List<SimpleMapObject>,
        objectsToAdd: List<SimpleMapObject>
    )

    /**
     * Возвращает кластеризованные объекты.
     * @param position Позиция камеры.
     */
    external fun clusteringObjects(position: CameraPosition): List<MapObject>

    /**
     * Clustering is configured only through withClustering; the map constructor takes no
     * clustering parameters.
     */
    companion object {
        /**
         * @param map - карта, к которой относится менеджер
         * @param logicalPixel - радиус применения алгоритма
         * @param maxZoom - зум, начиная с которого удаляется кластеризация.
         * @param clusterRenderer - рендеринг объектов для отображения результатов.
         */
        @JvmStatic
        external fun withClustering(
            map: Map,
            logicalPixel: LogicalPixel,
            maxZoom: Zoom,
            clusterRenderer: SimpleClusterRenderer
        ): MapObjectManager
    }
}
