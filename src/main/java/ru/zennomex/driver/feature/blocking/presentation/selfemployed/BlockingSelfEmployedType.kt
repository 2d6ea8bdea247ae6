/*
 * Names the two self-employed blocking kinds by the JSON strings Gson reads them from.
 */
package ru.zennomex.driver.feature.blocking.presentation.selfemployed

import com.google.gson.annotations.SerializedName as b_2

enum class BlockingSelfEmployedType {
    @b_2("unregistered")
    UNREGISTERED,

    @b_2("unbound")
    UNBOUND
}
