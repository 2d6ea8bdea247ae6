/*
 * Resolves a config key to a Long for IdLookup by trying the activated config first, then the
 * defaults. A key found in neither returns null after a warning is logged. A key found in the
 * activated config also queues one TaskRunnable per registered listener before its value is
 * parsed.
 */
package app.remoteconfig

import android.util.Log
import app.background.RemoteConfigSettings
import app.camera2.TaskRunnable
import app.data.IdLookup
import configstore.ConfigValueStore
import configvalue.ConfigValue
import org.json.JSONException

class RemoteConfigLongReader(
    private val config: RemoteConfigSettings
) : IdLookup {

    override fun findIdByName(name: String): Long? {
        return findValueByKey(name1 = name)
    }

    private fun findValueByKey(name1: String): Long? {
        val store = config.valueStore
        val activatedContainer = ConfigValueStore.getContainer(store.activatedCache)
        val activatedString = if (activatedContainer != null) {
            try {
                // getString throws JSONException when the key is absent, and catching it turns a
                // missing key into null so the defaults are tried next.
                activatedContainer.configsJson.getString(name1)
            } catch (e: JSONException) {
                null
            }
        } else {
            null
        }

        // Source: 2 = activated value, 1 = default value, 0 = static fallback
        val result = if (activatedString != null) {
            val container = ConfigValueStore.getContainer(store.activatedCache)
            if (container != null) {
                // The listeners are iterated while their monitor is held, and each one gets its
                // own task carrying the key and the activated container, handed to the store's
                // executor.
                synchronized(store.listeners) {
                    for (listener in store.listeners) {
                        store.executor.execute(TaskRunnable(listener, name1, container))
                    }
                }
            }
            ConfigValue(activatedString, 2)
        } else {
            val defaultsContainer = ConfigValueStore.getContainer(store.defaultsCache)
            val defaultString = if (defaultsContainer != null) {
                try {
                    defaultsContainer.configsJson.getString(name1)
                } catch (e: JSONException) {
                    null
                }
            } else {
                null
            }
            if (defaultString != null) {
                ConfigValue(defaultString, 1)
            } else {
                Log.w(
                    "FirebaseRemoteConfig",
                    String.format(
                        "No value of type '%s' exists for parameter key '%s'.",
                        "FirebaseRemoteConfigValue",
                        name1
                    )
                )
                ConfigValue("", 0)
            }
        }

        // A key absent from both containers returns null, so callers see no id rather than zero.
        if (result.source == 0) {
            return null
        }

        val value = if (result.source == 0) {
            ""
        } else {
            result.requireValue()
            result.value
        }

        // A value that is found but blank, such as an empty or spaces-only string, also yields
        // null.
        if (value.isBlank()) {
            return null
        }

        return if (result.source == 0) {
            0L
        } else {
            val trimmed = result.trimmedString()
            // Non-numeric text such as "abc" is rethrown as IllegalArgumentException with the
            // NumberFormatException as its cause.
            try {
                trimmed.toLong()
            } catch (e: NumberFormatException) {
                throw IllegalArgumentException(
                    String.format("[Value: %s] cannot be converted to a %s.", trimmed, "long"),
                    e
                )
            }
        }
    }
}
