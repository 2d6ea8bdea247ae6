/*
 * Exposes progress as a single a_2 value, read as a property.
 */
package app.data

import lj.a_2

interface ProgressSource {
    val progress: a_2
}
