package ru.zennomex.driver.domain.geo.impl.entity

/**
 * Inline class: kept apart from plain String by type, usually unboxed at runtime.
 */
@JvmInline
value class AddressId(val value: String) {
    companion object {
        /** The boxed object, for Java callers (Java can't build a value class itself). */
        @JvmStatic
        fun box_impl(value: String): Any = AddressId(value)
    }
}
