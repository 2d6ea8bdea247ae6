/*
 * Lets DFS climb override chains: a member's neighbors are what its original overrides.
 */
package app.factory3

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor as b_2
import kotlin.reflect.jvm.internal.impl.utils.DFS

val DeclaredSupertypeNeighbors = DFS.Neighbors<b_2> { current ->
    current.original.overriddenDescriptors
}
