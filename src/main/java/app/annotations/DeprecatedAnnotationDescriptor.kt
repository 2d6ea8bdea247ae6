/*
 * Descriptor for il.i_2.a_2.n whose a() always yields one entry, messageArgumentName mapped to an
 * om.x_2 of "Deprecated in Java", whatever the wrapped annotation holds.
 */
package app.annotations

class DeprecatedAnnotationDescriptor(javaAnnotation: am.a_2?, c: j2.c_2) : JavaAnnotationDescriptor(c, javaAnnotation, il.i_2.a_2.n) {
    private val allValueArgumentsLazy = c.e().d {
        val name = AnnotationNames.messageArgumentName
        val value = om.x_2("Deprecated in Java")
        mapOf<jm.f_2, om.g_2<*>>(name to value)
    }

    override fun a(): Map<jm.f_2, om.g_2<*>> = allValueArgumentsLazy()
}
