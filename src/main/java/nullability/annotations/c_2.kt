/*
 * Finds the nullability level that applies to an annotation, and the annotation that an annotation
 * stands for. c checks in this order: a user-defined level, the annotation's own state, then the
 * migration level. b falls back to the global level when c finds none. d returns the annotation
 * itself when it qualifies directly. Otherwise it reaches computeTypeQualifierNickname through b,
 * which calls d again on each of the class's annotations.
 */
package nullability.annotations

import gf.s0_2

class c_2(storageManager: zm.l_2, private val javaPriroNiaState: x_2) {
    /**
     * computeTypeQualifierNickname wrapped by storageManager.a; d goes through this rather than
     * calling the function directly.
     */
    private val b: zm.h_2<ll.c_2, ml.c_2> = storageManager.a(this::computeTypeQualifierNickname)

    /**
     * Returns null unless the class's annotations pass t1 with b_2.a. In that case it returns the
     * first of those annotations for which d is non-null.
     */
    private fun computeTypeQualifierNickname(klass: ll.c_2): ml.c_2? =
            if (klass.annotations.t1(b_2.a)) {
                klass.annotations.asSequence().mapNotNull(this::d).firstOrNull()
            }
            else null

    /**
     * om.b_2 is flattened recursively over its elements. om.k_2 gives the first enum value that
     * isPredefined accepts. Every other constant gives an empty list.
     */
    fun mapConstantToQualifierApplicabilityTypes(constant: om.g_2<*>, isPredefined: (om.k_2, tl.a_2) -> Boolean): List<tl.a_2> =
            when (constant) {
                is om.b_2 -> (constant.a as Iterable<om.g_2<*>>).flatMap { mapConstantToQualifierApplicabilityTypes(it, isPredefined) }
                is om.k_2 ->
                    s0_2.F(tl.a_2.values().find { enumEntry -> isPredefined(constant, enumEntry) })
                else -> emptyList()
            }

    fun b(annotationDescriptor: ml.c_2): g0_2 {
        return c(annotationDescriptor) ?: javaPriroNiaState.a_5.globalLevel
    }

    /**
     * A user-defined level for f() wins outright. If there is none, the annotation needs a
     * resolvable class and a first state value that is an enum constant, or the result is null.
     */
    fun c(annotationDescriptor: ml.c_2): g0_2? {
        javaPriroNiaState.a_5.userDefinedLevelForSpecificAnnotation[annotationDescriptor.f()]?.let { return it }

        val annotationData = qm.a_2.d(annotationDescriptor) ?: return null
        val jsr305State = annotationData.annotations.j(b_2.d)
        val state = jsr305State?.let { it.a().values.firstOrNull() } as? om.k_2 ?: return null

        // a configured migration level takes precedence over the annotation's own state
        val default = javaPriroNiaState.a_5.migrationLevel
        // The migration level applies only after a state value was found. A missing state still
        // returns null.
        if (default != null) return default

        // Names other than IGNORE, STRICT and WARN give null, so b falls back to the global level.
        return when (state.c.b()) {
            "IGNORE" -> g0_2.IGNORE
            "STRICT" -> g0_2.STRICT
            "WARN" -> g0_2.WARN
            else -> null
        }
    }

    fun d(annotationDescriptor: ml.c_2): ml.c_2? {
        // When both levels are IGNORE, no annotation maps to anything.
        if (javaPriroNiaState.a_5.e) return null

        val annotationClass = qm.a_2.d(annotationDescriptor) ?: return null
        if (b_2.h.contains(qm.a_2.g(annotationClass))
                || annotationClass.annotations.t1(b_2.b)
        ) return annotationDescriptor

        // Only an annotation class is looked up for a nickname. Every other kind gives null.
        return if (annotationClass.h() == kotlin.reflect.jvm.internal.impl.descriptors.c_2.ANNOTATION_CLASS)
            b.invoke(annotationClass)
        else null
    }

    class a_2(val a: ml.c_2, val b: Int) {
        // a set TYPE_USE bit makes every type except TYPE_PARAMETER_BOUNDS applicable
        fun a(): List<tl.a_2> =
                tl.a_2.values().filter { (b and (1 shl it.ordinal)) != 0 ||
                        ((b and (1 shl tl.a_2.TYPE_USE.ordinal)) != 0
                                && it != tl.a_2.TYPE_PARAMETER_BOUNDS)
                }
    }
}
