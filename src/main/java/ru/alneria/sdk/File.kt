/*
 * Wraps a native file object created from a path, a string or an asset path; the path constructor
 * passes 0 to NativeObject and then calls the native _constructor, and finalize calls close.
 */
package ru.alneria.sdk

import androidx.annotation.Keep

public class File : NativeObject {

    @Keep
    public constructor(path: String) : super(0) { _constructor(path) }

    internal constructor(nativePtr: Long) : super(nativePtr)

    fun finalize() {
            close()
    }

	private external fun _constructor(path: String)

    public companion object {
        @JvmStatic
        public external fun fromString(contents: String): File
        @JvmStatic
        public external fun fromAsset(context: Context, assetPath: String): File
    }
}
