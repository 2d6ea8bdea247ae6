package app.factory3

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor as u_2
import kotlin.reflect.jvm.internal.impl.descriptors.impl.PackageFragmentDescriptorImpl as c0_2
import kotlin.reflect.jvm.internal.impl.name.FqName as c_2
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

/**
 * Adds nothing to its base except one fixed override of getMemberScope(): the empty scope.
 */
class JvmPackageFragment(
        module: u_2,
        fqName: c_2
) : c0_2(module, fqName) {

    override fun getMemberScope(): MemberScope = MemberScope.Empty.INSTANCE
}
