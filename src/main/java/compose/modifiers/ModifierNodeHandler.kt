/*
 * Draw modifier that also takes a ModifierNodeScope through attach.
 */
package compose.modifiers

interface ModifierNodeHandler : DrawModifier {

    fun attach(modifierNodeScope: ModifierNodeScope)
}
