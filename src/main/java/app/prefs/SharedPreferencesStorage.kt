/*
 * Keeps key-value settings in one private SharedPreferences file named by the constructor, and
 * also serves them as text for TextResolver. Reads go straight to sharedPreferences, and every
 * write goes through the single editor made at construction. Passing null to any put removes the
 * key. Objects are kept as Gson JSON strings and doubles as raw long bits, so each must be read
 * back with its matching getter. putString, putBoolean, putInt, remove and clear always apply
 * asynchronously; the other puts commit synchronously when asked.
 */
package app.prefs

import android.content.Context
import app.common.Optional
import app.ui.texts.TextResolver
import com.google.gson.Gson
import java.lang.reflect.Type
import lj.o_2
import xj.h_2

class SharedPreferencesStorage(context: Context, name: String) : KeyValueStorage,
    TextResolver {

    val sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)
    /**
     * Every write shares this editor, so each apply or commit persists whatever has been put on it
     * since the previous one.
     */
    val editor = sharedPreferences.edit()

    override fun resolve(key: String, defaultValue: String): String {
        // getString is declared nullable, so the elvis keeps the non-null return. A key holding a
        // non-string value makes getString throw ClassCastException.
        return sharedPreferences.getString(key, defaultValue) ?: defaultValue
    }

    override fun putString(key: String, value: String?) {
        // Null means remove, so contains and getStringOrNull afterwards treat the key as absent.
        if (value == null) {
            remove(key)
        } else {
            editor.putString(key, value).apply()
        }
    }

    override fun getLong(key: String, defaultValue: Long): Long {
        return sharedPreferences.getLong(key, defaultValue)
    }

    override fun clear() {
        editor.clear().apply()
    }

    override fun observeText(observeKey: String): o_2<String> {
        // Emits the stored value, then each change; a missing key emits nothing.
        return h_2<String>(PreferenceObservable(this, observeKey, 1) as lj.q_2<String>)
    }

    override fun observeImageText(observeKey: String): o_2<Optional<String>> {
        return h_2<Optional<String>>(PreferenceObservable(this, observeKey, 0) as lj.q_2<Optional<String>>)
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return sharedPreferences.getBoolean(key, defaultValue)
    }

    override fun putLong(key: String, value: Long?, commit: Boolean) {
        if (value == null) {
            remove(key)
        } else {
            editor.putLong(key, value)
            if (commit) {
                // commit writes to disk before returning; apply updates memory at once and writes
                // in the background.
                editor.commit()
            } else {
                editor.apply()
            }
        }
    }

    override fun contains(key: String): Boolean {
        return sharedPreferences.contains(key)
    }

    override fun putStringWithCommit(key: String, value: String?, commit: Boolean) {
        if (value == null) {
            remove(key)
        } else {
            editor.putString(key, value)
            if (commit) {
                editor.commit()
            } else {
                editor.apply()
            }
        }
    }

    override fun getDouble(key: String, defaultValue: Double): Double {
        // SharedPreferences has no double type, so the value lives as its raw IEEE 754 bits in a
        // long. The default goes through the same conversion, so a missing key returns it
        // unchanged, e.g. 1.5 → 0x3FF8000000000000 → 1.5. A long written by putLong(k, 1) reads
        // back as 4.9E-324.
        return java.lang.Double.longBitsToDouble(
            sharedPreferences.getLong(
                key,
                java.lang.Double.doubleToRawLongBits(defaultValue)
            )
        )
    }

    override fun getStringOrNull(key: String): String? {
        // contains separates a missing key, which gives null, from a stored empty string, which
        // gives "".
        return if (sharedPreferences.contains(key)) {
            sharedPreferences.getString(key, "")
        } else {
            null
        }
    }

    override fun getInt(key: String, defaultValue: Int): Int {
        return sharedPreferences.getInt(key, defaultValue)
    }

    override fun putDouble(key: String, value: Double?, commit: Boolean) {
        if (value == null) {
            remove(key)
        } else {
            editor.putLong(key, java.lang.Double.doubleToRawLongBits(value))
            if (commit) {
                editor.commit()
            } else {
                editor.apply()
            }
        }
    }

    // не пытаемся десериализовать, если нет такого ключа или значение пустое
    override fun <T> getObject(key: String, type: Type): T? {
        // Malformed JSON is not caught here, so Gson's JsonSyntaxException reaches the caller.
        return if (contains(key)) {
            val s = resolve(key, "")
            if (s.isNotEmpty()) Gson().fromJson(s, type) else null
        } else {
            null
        }
    }

    override fun <T> putObject(key: String, value: T?, commit: Boolean) {
        if (value == null) {
            remove(key)
        } else {
            // Kept as a JSON string, so getString on this key returns the raw JSON, which the
            // object getters parse back.
            editor.putString(key, Gson().toJson(value))
            if (commit) {
                editor.commit()
            } else {
                editor.apply()
            }
        }
    }

    override fun putBoolean(key: String, value: Boolean?) {
        if (value == null) {
            remove(key)
        } else {
            editor.putBoolean(key, value).apply()
        }
    }

    override fun <T: Any> getObjectOrDefault(key: String, defaultValue: T): T {
        // Parses with defaultValue's runtime class rather than T, so the default also picks the
        // target type. A missing key or an empty string returns the default instance itself.
        var resultObject: T = defaultValue
        if (contains(key)) {
            val jsonValue = resolve(key, "")
            if (jsonValue.isNotEmpty()) {
                resultObject = Gson().fromJson(jsonValue, defaultValue::class.java)
            }
        }
        return resultObject
    }

    override fun putInt(key: String, value: Int?) {
        if (value == null) {
            remove(key)
        } else {
            editor.putInt(key, value).apply()
        }
    }

    // не пытаемся десериализовать, если нет такого ключа или значение пустое
    override fun <T> getObjectOfClass(key: String, clazz: Class<T>): T? =
        if (contains(key)) {
            val s = resolve(key, "")
            if (s.isNotEmpty()) Gson().fromJson(s, clazz) else null
        } else {
            null
        }

    override fun remove(key: String) {
        // Always applies asynchronously, even when reached from a put called with commit = true.
        editor.remove(key).apply()
    }
}
