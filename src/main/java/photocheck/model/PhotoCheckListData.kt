/*
 * Holds OptionBase items; toString returns this object as JSON from a new Gson.
 */
package photocheck.model

import app.model3.OptionBase
import com.google.gson.Gson

internal data class PhotoCheckListData(val items: List<OptionBase>) {

    override fun toString(): String {
        return Gson().toJson(this)
    }
}
