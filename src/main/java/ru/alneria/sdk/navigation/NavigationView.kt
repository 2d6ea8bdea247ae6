/*
 * Sets up navigation camera behaviour on a map while both a map and a NavigationManager are
 * present, and restores the earlier camera settings when either goes away. Attaching works in
 * either order, because the manager setter and attachToMap each call attachManagerToMap once both
 * exist. The saved settings live in mapState, which is non-null exactly while the manager is
 * attached. Camera behaviour and state subscriptions drive a 15-second timer that puts a free
 * camera back into following. The manager's uiModel is pushed to NavigationControl descendants.
 */
package ru.alneria.sdk.navigation

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.ViewGroup
import ru.alneria.sdk.R
import ru.alneria.sdk.map.CameraBehaviour
import ru.alneria.sdk.map.CameraPositionPoint
import ru.alneria.sdk.map.CameraPositionPointChangeBehaviour
import ru.alneria.sdk.map.CameraState
import ru.alneria.sdk.map.FollowBearing
import ru.alneria.sdk.map.FollowPosition
import ru.alneria.sdk.map.FollowTilt
import ru.alneria.sdk.map.FollowZoom
import ru.alneria.sdk.map.Map
import ru.alneria.sdk.map.MapControl
import ru.alneria.sdk.map.createZoomToTiltRelation
import ru.alneria.sdk.map.StyleZoom
import ru.alneria.sdk.map.Tilt
import ru.alneria.sdk.map.Zoom

/**
 * Falls back to the default navigation theme when the styled theme-name attribute is absent or
 * empty, and otherwise keeps the caller's context unchanged.
 */
private fun contextWrapper(context: Context, attrs: AttributeSet?): Context {
    context.theme.obtainStyledAttributes(attrs, R.styleable.DGisThemeNavigation, 0, 0).run {
        val themeName = getString(R.styleable.DGisThemeNavigation_dgis_navigatorThemeNameInternal)
        recycle()
        if (themeName.isNullOrEmpty()) return ContextThemeWrapper(context, R.style.DGisTheme_Navigation)
    }
    return context
}

open class NavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : MapControl(contextWrapper(context, attrs), attrs, defStyle) {

    private var map: Map? = null
    private var mapState: MapNavigationState? = null
    private val connections = ArrayList<AutoCloseable>()
    private val cameraHandler = Handler(Looper.getMainLooper())

    /**
     * Every behaviour or state change cancels the pending return. It is rescheduled only for a
     * FREE camera that is not already following. For example, after the user pans and the camera
     * goes FREE, FOLLOW_BEHAVIOUR is set again 15 seconds later unless another change arrives
     * first.
     */
    private fun onCameraStateChanged() {
        cameraHandler.removeCallbacksAndMessages(null)
        val camera = map?.camera ?: return
        if (camera.state != CameraState.FREE || camera.behaviour.newBehaviour == FollowControl.FOLLOW_BEHAVIOUR) return
        cameraHandler.postDelayed({
            map?.camera?.setBehaviour(FollowControl.FOLLOW_BEHAVIOUR)
        }, 15000L)
    }

    private fun setModelToControls(model: Model?) {
        forEachNavigationControl {
            it.model = model
        }
    }

    var navigationManager: NavigationManager? = null
        set(value) {
            // Assigning the same manager again returns early, so the camera is not reset by a
            // needless detach and re-attach.
            if (field == value) {
                return
            }

            val _map = map
            val _mapState = mapState
            val _manager = field
            // The old manager is detached only if it was attached, which requires a map and saved
            // state.
            if (_map != null && _mapState != null && _manager != null) {
                detachManagerFromMap(_map, _mapState, _manager)
                mapState = null
            }

            field = value

            if (_map != null && value != null) {
                mapState = attachManagerToMap(_map, value)
            }

            // This runs even without a map, so controls get the new model, or null, right away.
            setModelToControls(value?.uiModel)
        }

    private fun attachManagerToMap(_map: Map, value: NavigationManager): MapNavigationState {
        val camera = _map.camera
        // Captures the camera settings before they are overwritten, so that detachManagerFromMap
        // can put them back.
        val mapState = MapNavigationState(camera.zoomToTiltRelation, camera.positionPoint, camera.behaviour.newBehaviour)
        camera.zoomToTiltRelation = createZoomToTiltRelation(mapOf(
            StyleZoom(15.6f) to Tilt(0.0f),
            StyleZoom(16.7f) to Tilt(34.0f),
            StyleZoom(17.3f) to Tilt(48.0f)
        ))
        camera.setPositionPoint(CameraPositionPoint(0.5f, 0.8333333f), CameraPositionPointChangeBehaviour.KEEP_POSITION)
        camera.position = camera.position.copy(zoom = Zoom(14.7f))
        camera.setBehaviour(CameraBehaviour(FollowPosition(FollowBearing.SATELLITE, FollowTilt.OFF, FollowZoom.ON)))
        connections.add(camera.behaviourChannel.connect {
            onCameraStateChanged()
        })
        connections.add(camera.stateChannel.connect {
            onCameraStateChanged()
        })
        value.mapManager.addMap(_map)
        return mapState
    }

    private fun detachManagerFromMap(
        _map: Map,
        mapState: MapNavigationState,
        _manager: NavigationManager
    ) {
        connections.forEach { it.close() }
        connections.clear()
        cameraHandler.removeCallbacksAndMessages(null)

        // Restoring the camera and unregistering the map happen only for a valid map, while
        // subscriptions and the timer are cleared in either case.
        if (_map.isValid()) {
            _map.camera.run {
                zoomToTiltRelation = mapState.prevZoomToTiltRelation
                setPositionPoint(mapState.prevPositionPoint, CameraPositionPointChangeBehaviour.KEEP_POSITION)
                setBehaviour(mapState.prevCameraBehaviour)
            }

            _manager.mapManager.removeMap(_map)
        }
    }

    override fun attachToMap(map: Map) {
        this.map = map
        navigationManager?.let {
            mapState = attachManagerToMap(map, it)
        }
    }

    override fun detachFromMap(map: Map) {
        this.map = null

        val cState = mapState
        val manager = navigationManager
        // Only an attached manager has saved state to restore, so a map without a manager just
        // forgets the reference.
        if (cState != null && manager != null) {
            detachManagerFromMap(map, cState, manager)
            mapState = null
        }
    }

}

/**
 * Walks the subtree depth-first and skips views not attached to a window together with their
 * children, so those controls get no model from this call.
 */
private fun ViewGroup.forEachNavigationControl(block: (NavigationControl) -> Unit) {
    for (i in 0 until childCount) {
        val child = getChildAt(i)
        if (!child.isAttachedToWindow) continue
        if (child is NavigationControl) block(child)
        if (child is ViewGroup) child.forEachNavigationControl(block)
    }
}
