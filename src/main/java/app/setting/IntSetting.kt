package app.setting

import io.reactivex.Observable

/**
 * An Int value that can be read, written and observed for changes.
 */
interface IntSetting {
    fun getValue(): Int

    fun setValue(value: Int)

    fun observe(): Observable<Int>
}
