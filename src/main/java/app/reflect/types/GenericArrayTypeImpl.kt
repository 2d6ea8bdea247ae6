/*
 * GenericArrayType for a given element type. Its name is the element's TypeMapper name plus "[]",
 * and it equals any GenericArrayType whose component type is equal.
 */
package app.reflect.types

import java.lang.reflect.GenericArrayType
import java.lang.reflect.Type

internal class GenericArrayTypeImpl(
    private val elementType: Type
) : GenericArrayType {

    override fun getGenericComponentType(): Type = elementType

    override fun getTypeName(): String = TypeMapper.typeName(elementType) + "[]"

    override fun equals(other: Any?): Boolean = other is GenericArrayType &&
            elementType == other.genericComponentType

    override fun hashCode(): Int = elementType.hashCode()

    override fun toString(): String = typeName
}
