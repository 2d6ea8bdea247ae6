/*
 * Enumerates start, intermediate and finish address points, each carrying a fixed string type
 * value.
 */
package ru.zennomex.driver.wilhelm.design.system.component

enum class AddressPointType(val type: String) {
    START("start_address_point"),
    INTERMEDIATE("intermediate_address_point"),
    FINISH("finish_address_point")
}
