/*
 * Keeps at most one gesture engine adapter bound to the attached map. attachToMap stores the map,
 * forwards camera device PPI changes to the current adapter, and builds an adapter with the chosen
 * initializer. detachFromMap closes that PPI connection and the adapter. The use...Engine methods
 * swap the initializer and rebuild at once if a map is attached; otherwise the rebuild waits for
 * the next attach. Each initializer closes the previous adapter before it creates a new one.
 */
package ru.alneria.sdk.map

/**
 * Менеджер, ответственный за управление настройкой и подключением движка жестов к изначальной Карте
 */
internal class MapGestureRecognitionManager {
    private var map: ru.alneria.sdk.map.Map? = null
    var gestureRecognitionEngine: MapGestureRecognitionEngineAdapter? = null
        private set
    var touchEventsObserver: ru.alneria.sdk.map.TouchEventsObserver? = null
        set(value) {
            field = value
            gestureRecognitionEngine?.apply {
                resetRecognitionState()
                setTouchEventsObserver(value)
            }
        }
    private var connection: AutoCloseable? = null

    fun attachToMap(map: ru.alneria.sdk.map.Map) {
        this.map = map
        // The listener looks up whichever adapter is current when an update arrives, so this one
        // connection survives engine swaps.
        connection = map.camera.use { camera ->
            camera.devicePpiChannel.connect { devicePpi ->
                gestureRecognitionEngine?.onDevicePpiChanged(devicePpi)
            }
        }
        initializeGestureRecognitionEngine()
    }

    fun detachFromMap() {
        map = null
        connection?.close()
        closeEngine()
    }

    fun useDefaultGestureRecognitionEngine() {
        gestureRecognitionEngineInitializer = makeDefaultEngineInitializer()
        initializeGestureRecognitionEngine()
    }

    fun useCustomGestureRecognitionEngine(customGestureRecognitionEngine: MapGestureRecognitionEngine) {
        gestureRecognitionEngineInitializer = makeCustomEngineInitializer(customGestureRecognitionEngine)
        initializeGestureRecognitionEngine()
    }

    val gestureManager: ru.alneria.sdk.map.GestureManager?
        get() = gestureRecognitionEngine?.gestureManager()

    /**
     * Stays the built-in engine until a use...Engine call replaces it.
     */
    private var gestureRecognitionEngineInitializer = makeDefaultEngineInitializer()

    private fun closeEngine() {
        gestureRecognitionEngine?.close()
        gestureRecognitionEngine = null
    }

    private fun initializeGestureRecognitionEngine() {
        // With no attached map nothing is built, and the stored initializer runs on the next
        // attachToMap.
        val map = map ?: return
        gestureRecognitionEngineInitializer(map)
    }

    private fun makeCustomEngineInitializer(engine: MapGestureRecognitionEngine): (ru.alneria.sdk.map.Map) -> Unit = { map ->
        closeEngine()
        CustomGestureRecognitionEngineAdapter(
            MapEventProcessor(map),
            engine,
        ).apply {
            map.camera.use {
                onDevicePpiChanged(it.devicePpi)
            }
            gestureRecognitionEngine = this
        }
    }

    private fun makeDefaultEngineInitializer(): (ru.alneria.sdk.map.Map) -> Unit = { map ->
        closeEngine()
        DefaultMapGestureRecognitionEngineAdapter(
            ru.alneria.sdk.map.MapGestureRecognizer(map),
        ).apply {
            setTouchEventsObserver(this@MapGestureRecognitionManager.touchEventsObserver)
            map.camera.use {
                onDevicePpiChanged(it.devicePpi)
            }
            gestureRecognitionEngine = this
        }
    }
}
