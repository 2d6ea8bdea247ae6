/*
 * Base descriptor around an optional am.a_2. It keeps fqName, a source element, annotationValue
 * and isExplicit, and resolves its type from fqName through c.d().n().j(...).p(). a() returns an
 * empty map for subclasses to override.
 */
package app.annotations

import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.e0_2

open class JavaAnnotationDescriptor(
    c: j2.c_2,
    javaAnnotation: am.a_2?,
    val fqName: jm.c_2
) : ml.c_2, vl.g_2 {
    /**
     * A null annotation gets ll.j0_2.a. Otherwise c.a must be a wl.d_2, or the cast throws.
     */
    private val sourceElement: ll.j0_2 =
        if (javaAnnotation == null) ll.j0_2.a else (c.a as wl.d_2).j.a(javaAnnotation)


    private val typeLazyValue = c.e().d {
        c.d().n().j(fqName).p()
    }

    val annotationValue: am.b_2? =
        if (javaAnnotation == null) null else javaAnnotation.d().firstOrNull()
    val isExplicit = javaAnnotation?.h() ?: false

    override fun a(): Map<jm.f_2, om.g_2<*>> = emptyMap()

    /**
     * Throws ClassCastException if the resolved value is not a SimpleType.
     */
    override fun b(): e0_2 = typeLazyValue.invoke() as SimpleType

    override fun f(): jm.c_2 = fqName

    override fun i(): ll.j0_2 = sourceElement

    override fun h(): Boolean = isExplicit
}
