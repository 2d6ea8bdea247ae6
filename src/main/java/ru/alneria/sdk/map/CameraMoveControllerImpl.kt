/*
 * Exposes a native camera-move controller: both the animation duration and the camera position for
 * a given elapsed time come from native calls, and finalize releases the handle.
 */
package ru.alneria.sdk.map

import ru.alneria.sdk.Duration
import ru.alneria.sdk.NativeObject

internal class CameraMoveControllerImpl internal constructor(nativePtr: Long) : NativeObject(nativePtr), CameraMoveController {

    override external fun animationTime(): Duration

    override external fun position(timeSinceAnimationStart: Duration): CameraPosition

    companion object {
    }

    fun finalize() {
        close()
    }
}
