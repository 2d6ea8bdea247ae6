/*
 * Holds OptionBase items; toString serializes this object with a fresh Gson each call.
 */
package photocheck.model

import app.model3.OptionBase
import com.google.gson.Gson

internal data class PhotoCheckListWrapper(val items: List<OptionBase>) {

    override fun toString(): String {
        return Gson().toJson(this)
    }
}
