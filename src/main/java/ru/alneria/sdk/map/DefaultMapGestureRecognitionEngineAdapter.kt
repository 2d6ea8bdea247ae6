/*
 * Feeds Android motion events into a MapGestureRecognizer and relays the gestures it recognizes to
 * an optional TouchEventsObserver. Each event's pointers are added as touch points before the
 * recognizer processes the whole event at its timestamp. Observer subscriptions live in
 * connections and are replaced on every setTouchEventsObserver call, and processDragEvent lets
 * resetRecognitionState cancel only during a drag.
 */
package ru.alneria.sdk.map

import android.view.MotionEvent

class DefaultMapGestureRecognitionEngineAdapter(
    private val recognizer: MapGestureRecognizer
) : MapGestureRecognitionEngineAdapter() {

    private val connections: MutableList<AutoCloseable> = mutableListOf()

    /**
     * True between dragBegin and dragEnd; it is only set while an observer is connected.
     */
    private var processDragEvent = false

    private var touchEventsObserver: TouchEventsObserver? = null

    private fun clearConnections() {
        connections.forEach { it.close() }
        connections.clear()
    }

    override fun close() {
        clearConnections()
        recognizer.close()
    }

    override fun onDevicePpiChanged(devicePpi: DevicePpi) {
        recognizer.onDevicePpiChanged(devicePpi)
    }

    override fun processMotionEvent(event: MotionEvent): Boolean {
        // A cancelled gesture adds no points and reports the event as unhandled.
        if (event.action == MotionEvent.ACTION_CANCEL) {
            recognizer.cancel()
            return false
        }
        // Every pointer, not only the one that changed, is sent with its id, state ordinal and
        // coordinates.
        for (pointerIndex in 0 until event.pointerCount) {
            recognizer.addTouchPoint(
                event.getPointerId(pointerIndex),
                getTouchPointState(event, pointerIndex).ordinal,
                event.getX(pointerIndex),
                event.getY(pointerIndex)
            )
        }
        return recognizer.processTouchEvent(event.eventTime)
    }

    override fun resetRecognitionState() {
        if (processDragEvent) {
            recognizer.cancel()
            processDragEvent = false
        }
    }

    override fun gestureManager(): GestureManager {
        return recognizer.gestureManager
    }

    override fun setTouchEventsObserver(touchEventsObserver: TouchEventsObserver?) {
        // Old subscriptions are closed first, so only one observer receives gestures, and passing
        // null just unsubscribes.
        clearConnections()

        if (touchEventsObserver != null) {
            connections.addAll(listOf(
                recognizer.tap.connect { screenPoint -> touchEventsObserver.onTap(screenPoint) },
                recognizer.longTouch.connect { screenPoint -> touchEventsObserver.onLongTouch(screenPoint) },
                recognizer.dragBegin.connect { dragBeginData ->
                    processDragEvent = true
                    touchEventsObserver.onDragBegin(dragBeginData)
                },
                recognizer.dragMove.connect { screenPoint -> touchEventsObserver.onDragMove(screenPoint) },
                recognizer.dragEnd.connect {
                    processDragEvent = false
                    touchEventsObserver.onDragEnd()
                },
            ))
        }

        this.touchEventsObserver = touchEventsObserver
    }
}
