/*
 * A type described by its classifier and its type-argument projections, with annotations.
 */
package app.reflect.types

import kotlin.reflect.KAnnotatedElement
import kotlin.reflect.KClassifier
import kotlin.reflect.KTypeProjection

interface KClassifierType : KAnnotatedElement {
    val classifier: KClassifier
    val arguments: List<KTypeProjection>
}
