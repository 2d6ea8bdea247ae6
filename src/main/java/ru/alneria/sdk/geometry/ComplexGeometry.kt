package ru.alneria.sdk.geometry

/**
 * @param geometries Complex geometry elements.
 */
public class ComplexGeometry : Geometry {
    internal constructor(nativePtr: Long) : super(nativePtr)

    /**
     * @param geometries Complex geometry elements.
     */
    public constructor(geometries: List<Geometry>) : this(nativePtr = 0) {
        _constructor(geometries)
    }

    public override fun finalize() {
        close()
    }

    private external fun _constructor(geometries: List<Geometry>)
    private external fun _elements(): List<Geometry>

    /**
     * Complex geometry elements.
     */
    public val elements: List<Geometry>
        get() = _elements()

    public companion object
}
