/*
 * JsonConverter taking a Gson constructor parameter and keeping preferences as a property.
 */
package app.json

import app.prefs.KeyValueStorage
import com.google.gson.Gson

class JsonConverterModule(
    gson: Gson,
    val preferences: KeyValueStorage
) : JsonConverter
