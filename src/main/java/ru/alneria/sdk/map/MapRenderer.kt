/*
 * Wraps a native renderer created for a Map. It offers snapshots, futures that complete once
 * loading or rendering finishes, and frame-rate readings. Each fps property calls into native code
 * on every read, and setMaxFps sets both limits in one call. The finalizer closes the native
 * handle.
 */
package ru.alneria.sdk.map

import ru.alneria.sdk.Future
import ru.alneria.sdk.NativeObject
import ru.alneria.sdk.StatefulChannel

class MapRenderer(nativePtr: Long) : NativeObject(nativePtr) {

    external fun takeSnapshot(copyrightAlign: Alignment): Future<ImageData>

    external fun waitForLoading(): Future<Boolean>

    external fun waitForRendering(): Future<Boolean>

    private external fun _fpsChannel(): StatefulChannel<Fps>
    val fpsChannel: StatefulChannel<Fps> get() = _fpsChannel()

    private external fun _fps(): Fps
    val fps: Fps get() = _fps()

    private external fun _maxFps(): Fps
    val maxFps: Fps get() = _maxFps()

    private external fun _powerSavingMaxFps(): Fps
    val powerSavingMaxFps: Fps get() = _powerSavingMaxFps()

    external fun setMaxFps(maxFps: Fps?, powerSavingMaxFps: Fps?)

    fun finalize() {
        close()
    }

    companion object {
        @JvmStatic
        external fun create(map: Map): MapRenderer
    }
}
