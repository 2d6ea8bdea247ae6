/*
 * Runtime value of the MarkerAnnotation annotation with no members: it reports MarkerAnnotation as
 * its type and equals any MarkerAnnotation instance. Like any annotation without members, it
 * hashes to zero and prints with empty parentheses.
 */
package annotation;

import java.lang.annotation.Annotation;

public final class EmptyAnnotation implements MarkerAnnotation {
    public static final MarkerAnnotation instance = new EmptyAnnotation();

    public EmptyAnnotation() {
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return MarkerAnnotation.class;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MarkerAnnotation;
    }

    @Override
    public String toString() {
        return "@" + MarkerAnnotation.class.getName() + "()";
    }

    @Override
    public int hashCode() {
        return 0;
    }
}
