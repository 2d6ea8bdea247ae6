package ru.alneria.sdk.directory

import ru.alneria.sdk.NativeObject

/**
 *  The result that is returned by the [SearchManager].
 */
@kotlin.ExperimentalStdlibApi
public class SuggestResult internal constructor(nativePtr: Long) :
    NativeObject(nativePtr) {
    public companion object {
    }

    public fun finalize() {
        close()
    }

    /**
     *  A list of suggested options for user's [SuggestQuery].
     */
    public val suggests: List<Suggest>
        get() {
            return _suggests()
        }

    private external fun _suggests(): List<Suggest>
}
