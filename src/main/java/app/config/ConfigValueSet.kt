package app.config

import org.json.JSONObject

/** Config values as they are stored: one JSON object; toString gives it back as text. */
class ConfigValueSet private constructor(private val values: JSONObject) {

    override fun toString(): String = values.toString()

    companion object {
        /** A copy of json, so later changes to it leave the set as it was read. */
        @JvmStatic
        fun parse(json: JSONObject): ConfigValueSet = ConfigValueSet(JSONObject(json.toString()))
    }
}
