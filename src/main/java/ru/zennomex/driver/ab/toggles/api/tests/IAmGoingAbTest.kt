/*
 * Carries the settings of the I-am-going test; Gson reads each field under a key equal to its
 * property name, and reads logicType as an IAmGoingLogicType.
 */
package ru.zennomex.driver.ab.toggles.api.tests

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor and Gson keeps these
 * defaults for any key the input lacks.
 */
data class IAmGoingAbTest(
    @field:b_2("allowableErrorMeters")
    val allowableErrorMeters: Int = 10,
    @field:b_2("checkTimeSleepSeconds")
    val checkTimeSleepSeconds: Int = 30,
    @field:b_2("checksLimit")
    val checksLimit: Int = 1,
    @field:b_2("logicType")
    val logicType: IAmGoingLogicType = IAmGoingLogicType.DEFAULT
)
