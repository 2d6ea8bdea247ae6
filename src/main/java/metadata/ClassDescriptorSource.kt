/*
 * Describes a class serializer as a source whose kind is always NONE.
 */
package metadata

import descriptors.ComponentKind
import elements.ScopeElement
import lookup.Scope
import sources.AbiStability
import sources.DescribedSource

class ClassDescriptorSource(
    val klass: ClassSerializer,
    baseScope: Scope<ScopeElement>,
    approximateUnresolvedSupertypes: Boolean,
    abiStability: AbiStability
) : DescribedSource {
    override val kind: ComponentKind
        get() = ComponentKind.NONE

    override fun describe(): String {
        // For a class whose fully qualified name is a.b.C, this returns Class 'a.b.C'.
        return "Class '" + klass.classId.asFqName().asString() + '\''
    }

    override fun toString(): String {
        return ClassDescriptorSource::class.java.simpleName + ": " + klass
    }
}
