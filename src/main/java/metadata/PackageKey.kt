package metadata

import descriptors.AppComponent
import descriptors.ComponentKind
import packages.PackageSource

/**
 * Component that wraps a package source, with kind NONE; toString prints the source and the keys
 * of its members.
 */
class PackageKey(val source: PackageSource) : AppComponent {
    override val kind: ComponentKind
        get() = ComponentKind.NONE

    override fun toString(): String {
        return "$source: ${source.members().keys}"
    }

}
