/*
 * Persists one pending suggest in private SharedPreferences as JSON, together with its type name
 * and the time it was saved. On restore, it reduces the suggest's time to live by the time elapsed
 * and drops the entry once it has expired. Two boolean flags share the same file: one is written
 * by setEnabled and read by isEmpty, and the other is set by requestFocus and read by isFocused.
 * show removes only the suggest keys, while clear wipes the flags as well.
 */
package app.dispatch3

import android.annotation.SuppressLint
import android.content.Context

import com.google.gson.Gson

import ru.zennomex.driver.data.suggest.api.model.SuggestModel
import ru.zennomex.driver.data.suggest.api.model.SuggestType

import suggest.SuggestFormView

class SharedSuggestPrefs(context: Context, private val gson: Gson) : SuggestFormView {
    private val prefs = context.getSharedPreferences("suggest_prefs", Context.MODE_PRIVATE)

    @SuppressLint("ApplySharedPref")
    override fun setSuggest(suggest: SuggestModel) {
        // There is a single slot, so each save overwrites the previous suggest. The type name is
        // stored because the JSON alone does not say which SuggestModel subclass to rebuild.
        prefs.edit()
                .putString(SUGGEST, gson.toJson(suggest))
                .putLong(SUGGEST_TIME, System.currentTimeMillis())
                .putString(SUGGEST_TYPE, suggest.type.name)
                .apply()
    }

    @SuppressLint("ApplySharedPref")
    override fun getSuggest(): SuggestModel? {
        val json = prefs.getString(SUGGEST, null) ?: return null
        // The JSON and the type must both be present, or nothing is restored.
        val suggestType = prefs.getString(SUGGEST_TYPE, null) ?: return null

        // An unknown type name returns null but leaves the stored keys in place.
        val clazz: Class<out SuggestModel> = when (suggestType) {
            SuggestType.GEO_MINIMAL_SUGGEST.name -> SuggestModel.GeoMinimalSuggest::class.java
            SuggestType.NOT_LICENSE_SUPPLY.name -> SuggestModel.NotLicenseSupplySuggest::class.java
            SuggestType.PHOTO_CHECK_SUGGEST.name -> SuggestModel.PhotoCheckSuggest::class.java
            else -> return null
        }

        val suggest: SuggestModel = gson.fromJson(json, clazz)
        // A missing save time defaults to 0, so the elapsed time is huge and the suggest expires
        // unless its time to live is -1.
        val idleTime = prefs.getLong(SUGGEST_TIME, 0L)
        val spentTime = System.currentTimeMillis() - idleTime

        // The stored lifetime is reduced by the time passed since saving
        if (suggest.timeToLive != -1L) {
            // For example, a suggest saved with a time to live of 60000 that is read 20000 ms
            // later comes back with 40000 left. Read 70000 ms later, it is removed and null is
            // returned. When the two are equal, it is kept with 0 left.
            if (suggest.timeToLive < spentTime) {
                prefs.edit().remove(SUGGEST).remove(SUGGEST_TIME).remove(SUGGEST_TYPE).apply()
                return null
            }
            // Only the returned object is changed; the stored JSON and time stay as saved, so each
            // read counts again from the original save.
            suggest.timeToLive -= spentTime
        }

        return suggest
    }

    override fun show() {
        prefs.edit()
                .remove(SUGGEST)
                .remove(SUGGEST_TIME)
                .remove(SUGGEST_TYPE)
                .apply()
    }

    override fun clear() {
        prefs.edit()
                .clear()
                .apply()
    }

    /**
     * Reads the same flag that setEnabled writes; it is false until set.
     */
    override fun isEmpty() = prefs.getBoolean("photo_check_screen_shown", false)

    override fun setEnabled(enabled: Boolean) {
        prefs.edit().putBoolean("photo_check_screen_shown", enabled).apply()
    }

    override fun requestFocus() {
        // This flag is only ever set to true here; clear is what resets it.
        prefs.edit().putBoolean("suggest_not_license_supply_shown", true).apply()
    }

    override fun isFocused() = prefs.getBoolean("suggest_not_license_supply_shown", false)

    companion object {
        private const val SUGGEST_TYPE = "suggest_type"
        private const val SUGGEST_TIME = "suggest_time"
        private const val SUGGEST = "suggest"
    }
}
