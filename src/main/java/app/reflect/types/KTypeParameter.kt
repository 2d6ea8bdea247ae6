/*
 * A type parameter, described by its name, its upper bounds and its declared variance.
 */
package app.reflect.types

import kotlin.reflect.KClassifier

interface KTypeParameter : KClassifier {
    val name: String
    val upperBounds: List<KClassifierType>
    val variance: KVariance
}
