/*
 * Builds a map from JVM method signature strings to their return and parameter qualifiers. A
 * SignatureBuilder bound to one class name registers methods; each MethodBuilder collects
 * parameter and return types before addMethod writes the entry.
 */
package prironia

import metadata.SignatureStringMapper
import scope.JvmType

class SignatureRegistry {
    val signatures: MutableMap<String, MethodQualifiers> = mutableMapOf()

    inner class SignatureBuilder(val className: String) {
        // The block runs fully before the key is built, so the parameters and return type it set
        // are all used. Re-adding the same signature replaces the earlier entry.
        fun addMethod(name: String, block: MethodBuilder.() -> Unit) {
            val method = MethodBuilder(name).also(block)
            // Key is the internal class name, a dot, then the method name with its JVM descriptor
            signatures["$className.${method.name}(${method.parameters.map { it.first }.joinToString(separator = "") {
                SignatureStringMapper.invoke(it)
            }})${method.returnType.first.let { if (it.length > 1) "L$it;" else it }}"] =
                    MethodQualifiers(method.returnType.second, method.parameters.map { it.second })
        }

        inner class MethodBuilder(val name: String) {
            val parameters = mutableListOf<Pair<String, QualifiersByIndex?>>()
            /**
             * With no return type set, the method is void with no qualifiers.
             */
            var returnType: Pair<String, QualifiersByIndex?> = Pair("V", null)

            /**
             * A qualifier's index is its position among the varargs; with no qualifiers, null is
             * stored.
             */
            fun addParameter(type: String, vararg typeQualifiers: Qualifier) {
                parameters.add(
                        Pair(
                                type,
                                if (typeQualifiers.isEmpty()) null
                                else QualifiersByIndex(typeQualifiers.mapIndexed { index, qualifier -> index to qualifier }.toMap())
                        ))
            }

            /**
             * Unlike addParameter, passing no qualifiers here still stores an empty map rather
             * than null.
             */
            fun setReturnType(type: String, vararg typeQualifiers: Qualifier) {
                returnType = Pair(type,
                        QualifiersByIndex(typeQualifiers.mapIndexed { index, qualifier -> index to qualifier }.toMap())
                )
            }

            fun setReturnTypeDesc(type: JvmType) {
                returnType = Pair(type.desc, null)
            }
        }
    }
}
