/*
 * Lists two status info kinds, MAIN and ACTIVE_ORDER.
 */
package ru.zennomex.driver.wilhelm.design.system.component.statusinfo

enum class StatusInfoType {
    MAIN,
    ACTIVE_ORDER
}
