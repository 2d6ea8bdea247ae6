/*
 * Acts as a mode token type: Modes holds four anonymous instances that differ only by identity,
 * and the companion holds a zero constant.
 */
package selection

interface SelectionDefaults {

    companion object {
        const val DEFAULT_BEGIN = 0
    }

    object Modes {
        val modeNone: SelectionDefaults = object : SelectionDefaults {}
        val modeCursor: SelectionDefaults = object : SelectionDefaults {}
        val modeHandle: SelectionDefaults = object : SelectionDefaults {}
        val modeWord: SelectionDefaults = object : SelectionDefaults {}
    }
}
