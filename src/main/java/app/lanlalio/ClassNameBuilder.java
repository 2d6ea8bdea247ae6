/*
 * Appends a class's registry name and then a separator to the given builder. It returns the
 * builder's entire text, not only the part it appended.
 */
package app.lanlalio;

import registry.ServiceRegistry;

public final class ClassNameBuilder {

    /**
     * The builder is mutated. If sb already holds "a", the result is "a" + name + separator.
     */
    public static String appendClassName(Class clazz, StringBuilder sb, String separator) {
        sb.append(ServiceRegistry.getName(clazz));
        sb.append(separator);
        return sb.toString();
    }
}
