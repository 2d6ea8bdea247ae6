/*
 * Native-backed follow controller built for a map. The constructor passes a zero pointer to
 * FollowController, then initializes the native side. The animation duration can be changed
 * afterwards.
 */
package ru.alneria.sdk.map

import ru.alneria.sdk.Duration

public class PlatformLocationFollowController internal constructor(_internalPtr: Long) : FollowController(_internalPtr) {
    public external fun setAnimationDuration(duration: Duration): Unit

    public companion object {}

    override fun finalize() {
        close()
    }
    public constructor(map: Map): this(0L) {
        this._constructor(map)
    }

    private external fun _constructor(map: Map)

}
