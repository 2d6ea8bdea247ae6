/*
 * Lists the two socket states, read by Gson from "enter" and "exit".
 */
package ru.zennomex.driver.api.data.wsapp.belrinex

import com.google.gson.annotations.SerializedName as b_2

enum class BelriNexFromWsState {
    @b_2("enter")
    ENTER,

    @b_2("exit")
    EXIT
}
