/*
 * Base for a typed value tagged with a stability level; subclasses supply toString.
 */
package app.core.request

abstract class StabilityItem<T>(
    number: Int,
    optionalNumber: Int?,
    val stabilityLevel: StabilityLevel,
    text: String?,
    secondText: String?,
    val value: T
) {

    abstract override fun toString(): String

}
