/*
 * Lists the two logic variants, which Gson reads and writes as "default" and "limitChecks".
 */
package ru.zennomex.driver.ab.toggles.api.tests

import com.google.gson.annotations.SerializedName as b_2

enum class IAmGoingLogicType {
    @b_2("default")
    DEFAULT,

    @b_2("limitChecks")
    LIMIT_CHECKS;
}
