/*
 * Lists three color transition phases, each paired with its own duration as a Long value.
 */
package ru.zennomex.driver.wilhelm.design.system.component

enum class ColorTransitionPhase(val duration: Long) {

    TO_ACCENT_COLOR(500L),
    STAY_IN_ACCENT_COLOR(1500L),
    TO_MAIN_COLOR(3000L),

}
