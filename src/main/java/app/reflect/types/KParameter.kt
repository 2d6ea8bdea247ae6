/*
 * One parameter of a callable: its name, type and kind (instance, extension receiver or value),
 * plus optional and vararg flags.
 */
package app.reflect.types

import kotlin.reflect.KAnnotatedElement

interface KParameter : KAnnotatedElement {
    enum class Kind {
        INSTANCE,
        EXTENSION_RECEIVER,
        VALUE
    }

    val name: String
    val type: KClassifierType
    val kind: Kind
    val isOptional: Boolean
    val isVararg: Boolean
}
