package ui.input

public object FocusAwareDefaults {

    /**
     * The supplied default lambda returns null, so no parent is given.
     */
    public val FocusAwareParent: g2.e_2<z1.b_2<RotaryScrollEvent>?> = he.r_2.s { null }
}
