/*
 * Annotation descriptor for il.i_2.a_2.w that builds at most one value argument from
 * annotationValue and returns it from a().
 */
package app.annotations

class ArgumentsAnnotationDescriptor(
    javaAnnotation: am.a_2?,
    c: j2.c_2
) : JavaAnnotationDescriptor(c, javaAnnotation, il.i_2.a_2.w) {
    private val allValueArgumentsLazy = c.e().d {
        // A value appears only when annotationValue is an am.m_2 whose e()?.b() key exists in
        // EnumArgumentMapper.valuesByName. A null annotation, another argument type or an unknown
        // key each give an empty map.
        val enumArgument = annotationValue as? am.m_2
        val enumValue = if (enumArgument != null) {
            val enumEntry = enumArgument.e()?.b()?.let { EnumArgumentMapper.valuesByName[it] }
            if (enumEntry != null) {
                om.k_2(jm.b_2.l(il.i_2.a_2.v), jm.f_2.e(enumEntry.name))
            } else {
                null
            }
        } else {
            null
        }

        if (enumValue == null) {
            emptyMap<jm.f_2, om.g_2<*>>()
        } else {
            mapOf<jm.f_2, om.g_2<*>>(AnnotationNames.valueArgumentName to enumValue)
        }
    }

    override fun a(): Map<jm.f_2, om.g_2<*>> = allValueArgumentsLazy.invoke()
}
