package ru.alneria.sdk.map

import ru.alneria.sdk.Context
import ru.alneria.sdk.File
import ru.alneria.sdk.Future
import ru.alneria.sdk.NativeObject

/**
 * @class StyleBuilder
 */
class StyleBuilder internal constructor(nativePtr: NativePointer) : NativeObject(nativePtr) {
    internal companion object {}

    fun finalize() {
        close()
    }

    /**
     * Constructor
     * context - Context used to manage style files
     */
    internal constructor(context: Context) : this(0L) {
        _constructor(context)
    }

    private external fun _constructor(context: Context)

    /**
     * Load style from the given style file.
     */
    external fun loadStyle(file: File): Future<Style>

    /**
     *  Returns default style to be customized by user.
     */
    external fun getDefaultStyle(): Future<Style>

    /**
     * Set custom individual style [name] base attribute [value].
     */
    external fun setStyleAttribute(name: String, value: AttributeValue): StyleBuilder
}
