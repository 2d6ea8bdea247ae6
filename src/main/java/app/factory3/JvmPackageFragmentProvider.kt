/*
 * Supplies package fragments read from streams. Construction wires its arguments, itself and fixed
 * singletons into one wm.j_2 stored in the inherited field d. Later, d(fqName) looks up a stream
 * through the inherited b and hands it, with the inherited a and c, to xm.c_2.K0.
 */
package app.factory3

import java.io.InputStream
import app.factory3.e_2
import ll.u_2
import ll.v_2
import wm.t_2

class JvmPackageFragmentProvider(
        storageManager: zm.l_2,
        finder: cm.m_2,
        moduleDescriptor: u_2,
        notFoundClasses: v_2,
        additionalClassPartsProvider: nl.a_2,
        platformDependentDeclarationFilter: nl.c_2,
        deserializationConfiguration: wm.k_2,
        kotlinTypeChecker: an.j_2,
        samConversionResolver: sm.a_2
) : wm.a_2(storageManager, finder, moduleDescriptor) {

    init {
        // The same xm.a_2.m feeds the wm.d_2 below and, through its field a, a later argument.
        val serializerProtocol = xm.a_2.m
        d = wm.j_2(
                storageManager,
                moduleDescriptor,
                deserializationConfiguration,
                wm.m_2(this),
                wm.d_2(moduleDescriptor, notFoundClasses, serializerProtocol),
                this,
                t_2.a_2.a,
                wm.p_2.a,
                sl.c_2.a_2.a,
                wm.q_2.a_2.a,
                listOf<nl.b_2>(
                        jl.a_2(storageManager, moduleDescriptor),
                        e_2(storageManager, moduleDescriptor)
                ),
                notFoundClasses,
                wm.i_2.a_2.b,
                additionalClassPartsProvider,
                platformDependentDeclarationFilter,
                serializerProtocol.a,
                kotlinTypeChecker,
                samConversionResolver
        )
    }

    override fun d(fqName: jm.c_2): wm.n_2? {
        val stream: InputStream? = b.c(fqName)
        // When b has no stream for the name, the result is null rather than a fragment.
        return if (stream == null) null else xm.c_2.K0(fqName, a, c, stream, false)
    }
}
