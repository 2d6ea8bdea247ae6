/*
 * True when the constant's c.c() value equals the enum entry's a().
 */
package nullability.annotations

val ConstantApplicabilityMatcher: (om.k_2, a_2) -> Boolean = { constant, enumEntry ->
    constant.c.c() == enumEntry.a()
}
