/*
 * Gives read access to a single b_2 dependencies value.
 */
package app.di.orders

import nj.b_2

interface DependencyProvider {
    val dependencies: b_2
}
