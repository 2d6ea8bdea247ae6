/*
 * Bulk choice carried by the layers footer button: clear or select.
 */
package map.layers

enum class LayerSelectionAction {
    CLEAR_ALL, SELECT_ALL
}
