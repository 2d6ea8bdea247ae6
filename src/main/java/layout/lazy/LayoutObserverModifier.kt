package layout.lazy

interface LayoutObserverModifier : m1.f_2.c_2 {
    /**
     * The modifier element is handed the ActionAdapter node it observes.
     */
    fun onObserve(node: ActionAdapter)
}
