/*
 * Wraps a caller-supplied MapGestureRecognitionEngine as a MapGestureRecognitionEngineAdapter and
 * forwards motion events, PPI changes, resets and close to it.
 */
package ru.alneria.sdk.map

import android.view.MotionEvent

class CustomGestureRecognitionEngineAdapter(
    private val mapEventProcessor: MapEventProcessor,
    private val gestureRecognitionEngine: MapGestureRecognitionEngine
) : MapGestureRecognitionEngineAdapter() {

    /**
     * This is set at construction, so events the engine sends reach mapEventProcessor without
     * further setup.
     */
    init {
        gestureRecognitionEngine.setMapEventSender(object: MapEventSender {
            override fun sendEvent(event: Event) {
                mapEventProcessor.processEvent(event)
            }
        })
    }

    /**
     * Closing the adapter also closes the wrapped engine.
     */
    override fun close() {
        gestureRecognitionEngine.close()
    }

    override fun onDevicePpiChanged(devicePpi: DevicePpi) {
        gestureRecognitionEngine.onDevicePpiChanged(devicePpi)
    }

    override fun processMotionEvent(event: MotionEvent): Boolean {
        return gestureRecognitionEngine.processMotionEvent(event)
    }

    override fun resetRecognitionState() {
        gestureRecognitionEngine.resetRecognitionState()
    }
}
