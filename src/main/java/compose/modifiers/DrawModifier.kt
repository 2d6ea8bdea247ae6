package compose.modifiers

interface DrawModifier : m1.f_2.c_2 {

    /**
     * Each implementation does all its drawing inside this receiver-scoped function.
     */
    fun t1.d_2.draw()
}
