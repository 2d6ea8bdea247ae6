/*
 * Native-backed map object source that holds a MyLocationMapObject, reachable through item. Its
 * direction behaviour can be changed after creation. Both public constructors pass a zero pointer
 * to Source and then build the native object, one of them also taking a MyLocationController.
 */
package ru.alneria.sdk.map

import ru.alneria.sdk.Context

public class MyLocationMapObjectSource internal constructor(_internalPtr: Long) : Source(_internalPtr) {
    /**
     * Every read goes through a native call rather than a cached field.
     */
    public val item: MyLocationMapObject
        get() = _item()
    public external fun setDirectionBehaviour(directionBehaviour: MyLocationDirectionBehaviour): Unit

    public companion object

    public override fun finalize() {
        close()
    }
    public constructor(context: Context, directionBehaviour: MyLocationDirectionBehaviour): this(0L) {
        this._constructor(context, directionBehaviour)
    }

    public constructor(context: Context, directionBehaviour: MyLocationDirectionBehaviour, controller: MyLocationController): this(0L) {
        this._constructor(context, directionBehaviour, controller)
    }

    private external fun _item(): MyLocationMapObject
    private external fun _constructor(context: Context, directionBehaviour: MyLocationDirectionBehaviour)
    private external fun _constructor(context: Context, directionBehaviour: MyLocationDirectionBehaviour, controller: MyLocationController)

}
