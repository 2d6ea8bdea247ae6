/*
 * Gson model holding the string map read from "push_data".
 */
package app.message

import com.google.gson.annotations.SerializedName as b_2

class PushData(
    @b_2("push_data")
    val data: Map<String, String>
)
