package ru.alneria.sdk.navigation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton

import ru.alneria.sdk.R
import ru.alneria.sdk.map.CameraBehaviour
import ru.alneria.sdk.map.FollowBearing
import ru.alneria.sdk.map.FollowPosition
import ru.alneria.sdk.map.FollowTilt
import ru.alneria.sdk.map.FollowZoom
import ru.alneria.sdk.map.Map
import ru.alneria.sdk.map.MapControl
import ru.alneria.sdk.ui.FadeAnimator

/**
 * Follow control.
 *
 * Displays button to change camera behaviour of the map to 'Follow my location'.
 *
 * For example,
 * ```xml
 * <ru.alneria.sdk.navigation.FollowControl
 *     android:id="@+id/id_follow_control"
 *     android:layout_width="wrap_content"
 *     android:layout_height="wrap_content"
 *     android:layout_gravity="bottom|end"/> ...
 * ```
 * Place it where appropriate in your layout.
 *
 * // attach to map when [ru.alneria.sdk.map.Map] is ready:
 * ```kotlin
 * findViewById<FollowControl>(R.id.id_follow_control).attachToMap(map)
 * ```
 * // detach when disposing component:
 * ```kotlin
 * findViewById<FollowControl>(R.id.id_follow_control).detachFromMap(map)
 * ```
 */
public class FollowControl @JvmOverloads public constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : MapControl(context, attrs, defStyle) {
    private val control: ImageButton
    private val fadeAnimator: FadeAnimator
    private val closeables = mutableListOf<AutoCloseable>()

    init {
        inflate(context, R.layout.dgis_my_location_control, this@FollowControl)
        control = findViewById(R.id.dgis_my_location)
        control.visibility = View.INVISIBLE
        fadeAnimator = FadeAnimator(control)
    }

    override fun attachToMap(map: Map) {
        val camera = map.camera
        control.setOnClickListener { camera.setBehaviour(FOLLOW_BEHAVIOUR) }
        closeables += camera
        closeables += camera.behaviourChannel.connect {
            fadeAnimator.isVisible = it.newBehaviour != FOLLOW_BEHAVIOUR
        }
    }

    override fun detachFromMap(map: Map) {
        control.setOnClickListener(null)
        closeables.forEach { it.close() }
        closeables.clear()
    }

    companion object {
        internal val FOLLOW_BEHAVIOUR = CameraBehaviour(FollowPosition(
            bearing = FollowBearing.SATELLITE,
            tilt = FollowTilt.OFF,
            zoom = FollowZoom.ON
        ))
    }
}
