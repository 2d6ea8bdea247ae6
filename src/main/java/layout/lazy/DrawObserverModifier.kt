package layout.lazy

interface DrawObserverModifier : m1.f_2.c_2 {
    /**
     * The modifier element is handed the ActionAdapter node for draw observation.
     */
    fun onObserveDraw(node: ActionAdapter)
}
