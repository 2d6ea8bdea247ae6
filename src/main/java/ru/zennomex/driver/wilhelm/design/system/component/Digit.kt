/*
 * Enumerates the digits one through five as plain constants carrying no extra data.
 */
package ru.zennomex.driver.wilhelm.design.system.component

enum class Digit {
    ONE, TWO, THREE, FOUR, FIVE
}
