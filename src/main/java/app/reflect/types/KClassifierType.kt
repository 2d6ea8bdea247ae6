package app.reflect.types

/**
 * A type made of a classifier and its argument projections, with annotations from
 * KAnnotatedElement.
 */
interface KClassifierType : KAnnotatedElement {
    val classifier: KClassifier
    val arguments: List<KTypeProjection>
}
