/*
 * Keeps recently entered phone numbers as a JSON string array in the private entered_phones
 * SharedPreferences file, using Gson for reading and writing.
 */
package app.phones

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class SharedPreferencesPhoneStorage(
    context: Context
) : EnteredPhoneStorage {

    private val preferences = context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)
    private val gson = Gson()

    override fun savePhone(phone: String) {
        val oldPhones =
            getPhones().run {
                // Keeps only the last two old numbers before the new one is added, so at most
                // three are stored. Example: [a,b,c] becomes [b,c], then [b,c,d]. Duplicates are
                // not removed.
                if (size > LIMIT_PHONES) subList(size - LIMIT_PHONES, size) else this
            }.toMutableList()

        oldPhones.add(phone)

        // apply writes to disk asynchronously, but the in-memory preferences change at once, so
        // the next getPhones sees the new list.
        preferences.edit().putString(PHONES_KEY, gson.toJson(oldPhones)).apply()
    }

    override fun getPhones(): List<String> {
        // A missing key reads as an empty array.
        val json = requireNotNull(preferences.getString(PHONES_KEY, "[]"))
        return gson.fromJson(json, PhonesTypeToken().type)
    }

    companion object {
        private const val SHARED_PREFERENCES_NAME = "entered_phones"
        private const val PHONES_KEY = "phones"

        private const val LIMIT_PHONES = 2
    }

    /**
     * Keeps the List<String> element type available to Gson at runtime.
     */
    class PhonesTypeToken : TypeToken<List<String>>()
}
