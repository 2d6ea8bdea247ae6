package app.reflect.types

import java.lang.reflect.Modifier
import java.lang.reflect.Type
import classmapping.javaClass
import classmapping.javaObjectType

internal object TypeMapper {
    fun typeName(type: Type): String {
        return when (type) {
            is Class<*> -> {
                if (type.isArray) {
                    // Walks the component types until the non-array class is reached, which ends
                    // the sequence; last() is that innermost element class.
                    val genericComponentType = generateSequence(type, ComponentTypeGetter)
                    "${(genericComponentType.last() as Class<*>).name}${"[]".repeat(genericComponentType.count() - 1)}"
                } else
                    type.name
            }

            else -> {
                // Parameterized, wildcard and generic array types supply their own text.
                type.toString()
            }
        }
    }

    /**
     * Returns a Java [Type] defined by this [KClassifierType].
     */
    fun KClassifierType.toJavaType(isObjectType: Boolean = false): Type {
        val classifier = classifier
        if (classifier is KTypeParameter) return TypeVariableImpl(classifier)
        if (classifier !is KClassifierRef) throw UnsupportedOperationException("Unsupported type classifier: $this")

        // With isObjectType a primitive maps to its boxed class, e.g. Int to java.lang.Integer
        // instead of int; type arguments need this.
        val klass: Class<*> = if (isObjectType) classifier.javaObjectType else classifier.javaClass

        val arguments = this.arguments
        if (arguments.isEmpty()) return klass

        // Primitive arrays and star or `in` element projections keep the array class;
        // only an element type that is not a plain class gives a generic array type.
        if (klass.isArray) {
            // Arrays of primitives such as IntArray have no generic form.
            if (klass.componentType.isPrimitive) return klass
            val (variance, elementType) = arguments.singleOrNull()
                ?: throw IllegalArgumentException("kotlin.Array must have exactly one type argument: $this")
            return when (variance) {
                null, KVariance.IN -> klass
                KVariance.INVARIANT, KVariance.OUT -> {
                    // Variance is not null here, so the element type is present.
                    val javaElementType = elementType!!.toJavaType()
                    if (javaElementType is Class<*>) klass else GenericArrayTypeImpl(javaElementType)
                }
            }
        }

        return klass.createParameterizedTypeIfNeeded(arguments)
    }

    /**
     * Constructs a [ParameterizedTypeImpl] for this class out of the [arguments];
     * for a non-static nested class the owner type is built from the remaining arguments.
     */
    private fun Class<*>.createParameterizedTypeIfNeeded(arguments: List<KTypeProjection>): Type {
        // A null declaringClass means a top-level class, so the owner stays null.
        val outerClass = declaringClass
        if (outerClass == null) {
            val javaTypeArguments = arguments.map { argument -> argument.toJavaTypeProjection() }
            return ParameterizedTypeImpl(this, null, javaTypeArguments)
        }

        // A static nested class owns all arguments; its owner is the raw outer class.
        if (Modifier.isStatic(this.modifiers)) {
            val javaTypeArguments = arguments.map { argument -> argument.toJavaTypeProjection() }
            return ParameterizedTypeImpl(this, outerClass, javaTypeArguments)
        } else {
            // the class's own arguments come first, the rest belong to the outer class
            val ownTypeArguments = arguments.subList(0, this.typeParameters.size)
            val javaTypeArguments = ownTypeArguments.map { argument -> argument.toJavaTypeProjection() }
            // For Outer<A>.Inner<B> the arguments are [B, A]: Inner takes [B], and the recursion
            // builds Outer<A> from [A].
            return ParameterizedTypeImpl(this, outerClass.createParameterizedTypeIfNeeded(arguments.subList(ownTypeArguments.size, arguments.size)), javaTypeArguments)
        }
    }

    // A star projection becomes an unbounded wildcard, `in` and `out` become bounded wildcards
    private fun KTypeProjection.toJavaTypeProjection(): Type {
        val (variance, argumentType) = this
        if (variance == null) {
            return WildcardTypeImpl.STAR
        }
        return when (variance) {
            // Arguments are built with isObjectType, so Int becomes Integer.
            KVariance.INVARIANT -> argumentType!!.toJavaType(isObjectType = true)
            KVariance.IN -> WildcardTypeImpl(null, argumentType!!.toJavaType(isObjectType = true))
            KVariance.OUT -> WildcardTypeImpl(argumentType!!.toJavaType(isObjectType = true), null)
        }
    }
}
