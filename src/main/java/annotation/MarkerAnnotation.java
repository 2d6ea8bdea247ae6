package annotation;

/**
 * A marker annotation with no members; EmptyAnnotation is its one instance.
 */
public @interface MarkerAnnotation {
}
