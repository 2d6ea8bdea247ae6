package ru.alneria.sdk.directory

import ru.alneria.sdk.NativeObject

/**
 *  Suggested options for the search query.
 */
@kotlin.ExperimentalStdlibApi
public class Suggest internal constructor(nativePtr: Long) :
    NativeObject(nativePtr) {
    public companion object {
    }

    public fun finalize() {
        close()
    }

    public val handler: SuggestHandler
        get() {
            return _handler()
        }

    /**
     *  Suggested query subtitle.
     */
    public val subtitle: MarkedUpText
        get() {
            return _subtitle()
        }

    /**
     *  Type of prompt displayed in the list of prompts.
     */
    public val suggestedType: SuggestedType
        get() {
            return _suggestedType()
        }

    /**
     *  Suggested query title.
     */
    public val title: MarkedUpText
        get() {
            return _title()
        }

    private external fun _handler(): SuggestHandler

    private external fun _subtitle(): MarkedUpText

    private external fun _suggestedType(): SuggestedType

    private external fun _title(): MarkedUpText
}
