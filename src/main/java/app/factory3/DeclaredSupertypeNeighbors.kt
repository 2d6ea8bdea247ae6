package app.factory3

import kotlin.reflect.jvm.internal.impl.descriptors.b_2

/**
 * Neighbours come from current alone, with no context or filtering.
 */
val DeclaredSupertypeNeighbors = gn.b_2.c_2<b_2> { current ->
    current.a().e()
}
