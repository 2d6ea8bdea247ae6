/*
 * Map view built on a SurfaceView that forwards its surface lifecycle to a MapSurfaceProvider and
 * its touches to the gesture engine. It registers itself as the holder callback and remembers the
 * current Surface, so attaching to the map and creating the surface may happen in either order.
 */
package ru.alneria.sdk.map

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import ru.alneria.sdk.ScreenSize

/**
 * [SurfaceView] implementation of [MapViewImpl].
 */
internal class MapSurfaceView(context: Context) :
    SurfaceView(context), MapViewImpl, SurfaceHolder.Callback {
    private var surfaceProvider: MapSurfaceProvider? = null
    private var gestureRecognitionManager: MapGestureRecognitionManager? = null

    private var surface: Surface? = null

    init {
        holder.addCallback(this)
    }

    override fun attachToMap(
        surfaceProvider: MapSurfaceProvider,
        mapGestureRecognitionManager: MapGestureRecognitionManager
    ) {
        this.surfaceProvider = surfaceProvider
        gestureRecognitionManager = mapGestureRecognitionManager
        // If the surface already exists, it is passed now with the view's current size; otherwise
        // surfaceChanged will pass it later.
        surface?.let { surfaceProvider.setSurface(it, ScreenSize(width, height)) }
    }

    override fun detachFromMap() {
        surfaceProvider?.destroySurfaceAsync()
        surfaceProvider = null
        gestureRecognitionManager = null
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean =
        gestureRecognitionManager?.gestureRecognitionEngine?.processMotionEvent(event)
            ?: false

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        // The same surface means only a size change. A new one replaces any previous surface,
        // which is destroyed first.
        if (surface == holder.surface) {
            surfaceProvider?.resizeSurface(ScreenSize(width, height))
        } else {
            if (surface != null) {
                surfaceProvider?.destroySurface()
            }

            surface = holder.surface
            surfaceProvider?.setSurface(surface, ScreenSize(width, height))
        }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {}

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // Clearing the field makes the next surfaceChanged treat its surface as new.
        surface = null
        surfaceProvider?.destroySurface()
    }

    override fun getView(): View = this
}
