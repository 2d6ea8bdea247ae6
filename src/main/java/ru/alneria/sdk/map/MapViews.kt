// The wrapper's view glue: the render view interface MapView holds (MapSurfaceView or
// MapTextureView), the gesture engine interfaces, and MapView's helpers.
package ru.alneria.sdk.map

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.SurfaceTexture
import android.view.MotionEvent
import android.view.Surface
import android.view.TextureView
import android.view.View
import ru.alneria.sdk.ScreenSize

internal interface MapViewImpl {
    fun attachToMap(surfaceProvider: MapSurfaceProvider, mapGestureRecognitionManager: MapGestureRecognitionManager)
    fun detachFromMap()
    fun getView(): View
}

interface MapEventSender {
    fun sendEvent(event: Event)
}

interface MapGestureRecognitionEngine : AutoCloseable {
    fun setMapEventSender(mapEventSender: MapEventSender)
    fun onDevicePpiChanged(devicePpi: DevicePpi)
    fun processMotionEvent(event: MotionEvent): Boolean
    fun resetRecognitionState()
}

enum class TouchPointState { DOWN, MOVE, UP }

internal fun getTouchPointState(event: MotionEvent, pointerIndex: Int): TouchPointState = when (event.actionMasked) {
    MotionEvent.ACTION_DOWN -> TouchPointState.DOWN
    MotionEvent.ACTION_POINTER_DOWN -> if (event.actionIndex == pointerIndex) TouchPointState.DOWN else TouchPointState.MOVE
    MotionEvent.ACTION_UP -> TouchPointState.UP
    MotionEvent.ACTION_POINTER_UP -> if (event.actionIndex == pointerIndex) TouchPointState.UP else TouchPointState.MOVE
    else -> TouchPointState.MOVE
}

internal fun Configuration.getNightMode(): Boolean =
    uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

internal fun getDefaultBackgoundColor(nightMode: Boolean): Int = if (nightMode) Color.BLACK else Color.WHITE

internal fun findMapView(view: View): MapView? {
    var parent = view.parent
    while (parent != null) {
        if (parent is MapView) return parent
        parent = parent.parent
    }
    return null
}

/** [TextureView] implementation of [MapViewImpl]. */
internal class MapTextureView(context: Context) : TextureView(context), MapViewImpl, TextureView.SurfaceTextureListener {
    private var surfaceProvider: MapSurfaceProvider? = null
    private var gestureRecognitionManager: MapGestureRecognitionManager? = null
    private var surface: Surface? = null

    init {
        surfaceTextureListener = this
    }

    override fun attachToMap(surfaceProvider: MapSurfaceProvider, mapGestureRecognitionManager: MapGestureRecognitionManager) {
        this.surfaceProvider = surfaceProvider
        gestureRecognitionManager = mapGestureRecognitionManager
        surface?.let { surfaceProvider.setSurface(it, ScreenSize(width, height)) }
    }

    override fun detachFromMap() {
        surfaceProvider?.destroySurfaceAsync()
        surfaceProvider = null
        gestureRecognitionManager = null
    }

    override fun onTouchEvent(event: MotionEvent): Boolean =
        gestureRecognitionManager?.gestureRecognitionEngine?.processMotionEvent(event) ?: false

    override fun onSurfaceTextureAvailable(texture: SurfaceTexture, width: Int, height: Int) {
        surface = Surface(texture).also { surfaceProvider?.setSurface(it, ScreenSize(width, height)) }
    }

    override fun onSurfaceTextureSizeChanged(texture: SurfaceTexture, width: Int, height: Int) {
        surfaceProvider?.resizeSurface(ScreenSize(width, height))
    }

    override fun onSurfaceTextureDestroyed(texture: SurfaceTexture): Boolean {
        surfaceProvider?.destroySurface()
        surface?.release()
        surface = null
        return true
    }

    override fun onSurfaceTextureUpdated(texture: SurfaceTexture) {}

    override fun getView(): View = this
}

/** The map works in [view]'s bounds: the padding is the view's distance from each edge of [mapView]. */
internal fun getPadding(view: View, mapView: MapView): Padding {
    val at = IntArray(2).also(view::getLocationInWindow)
    val mapAt = IntArray(2).also(mapView::getLocationInWindow)
    val left = (at[0] - mapAt[0]).toFloat()
    val top = (at[1] - mapAt[1]).toFloat()
    return Padding(left, top, mapView.width - left - view.width, mapView.height - top - view.height)
}
