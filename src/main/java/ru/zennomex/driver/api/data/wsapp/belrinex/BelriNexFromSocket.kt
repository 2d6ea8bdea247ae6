/*
 * Gson model of a socket message whose state stays null when the JSON lacks a "state" key.
 */
package ru.zennomex.driver.api.data.wsapp.belrinex

import com.google.gson.annotations.SerializedName as b_2

class BelriNexFromSocket(
    @b_2("state") val state: BelriNexFromWsState? = null
)
