/*
 * Native handle, obtained per Map, through which a view gives the renderer a drawing surface or an
 * offscreen size. It also resizes the surface, destroys it now or as a future, and toggles
 * activity; the finalizer closes the handle.
 */
package ru.alneria.sdk.map

import ru.alneria.sdk.Future
import ru.alneria.sdk.NativeObject
import ru.alneria.sdk.ScreenSize

class MapSurfaceProvider(nativePtr: Long) : NativeObject(nativePtr) {

    external fun setOffscreenSurface(size: ScreenSize)

    external fun setSurface(envAndSurface: Any?, size: ScreenSize)

    external fun destroySurface()

    external fun destroySurfaceAsync(): Future<Unit>

    external fun setActive(active: Boolean)

    external fun resizeSurface(size: ScreenSize)

    fun finalize() {
        close()
    }

    companion object {
        @JvmStatic
        external fun get(map: Map): MapSurfaceProvider
    }
}
