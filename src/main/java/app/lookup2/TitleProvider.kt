/*
 * Loads a title string for a given activity as a Single.
 */
package app.lookup2

import android.app.Activity
import io.reactivex.Single

interface TitleProvider {
    fun loadTitle(activity: Activity): Single<String>
}
