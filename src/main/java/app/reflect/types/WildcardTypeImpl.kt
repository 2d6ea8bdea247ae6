/*
 * Implements WildcardType from one optional upper and one optional lower bound, with STAR, both
 * null, as the unbounded wildcard. A missing upper bound is reported as Object, and equality and
 * hashing use the reported bound arrays.
 */
package app.reflect.types

import java.lang.reflect.Type
import java.lang.reflect.WildcardType

internal class WildcardTypeImpl(private val upperBound: Type?, private val lowerBound: Type?) : WildcardType {
    companion object {
        val STAR = WildcardTypeImpl(null, null)
    }

    override fun getUpperBounds(): Array<Type> = arrayOf(upperBound ?: Any::class.java)
    override fun getLowerBounds(): Array<Type> = lowerBound?.let { arrayOf(it) } ?: arrayOf()

    override fun getTypeName(): String {
        return when {
            lowerBound != null -> "? super ${TypeMapper.typeName(lowerBound)}"
            // The lower bound is checked first, so "? super X" wins; an Object upper bound prints
            // as "?", as STAR does.
            upperBound == null || upperBound == Any::class.java -> "?"
            else -> "? extends ${TypeMapper.typeName(upperBound)}"
        }
    }

    override fun equals(other: Any?): Boolean = other is WildcardType &&
            upperBounds.contentEquals(other.upperBounds) &&
            lowerBounds.contentEquals(other.lowerBounds)

    override fun hashCode(): Int = upperBounds.contentHashCode() xor lowerBounds.contentHashCode()

    override fun toString(): String = typeName
}
