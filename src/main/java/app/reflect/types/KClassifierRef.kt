/*
 * Classifier reference with nullable simple and qualified names, an isSameClass check and a
 * redeclared hashCode.
 */
package app.reflect.types

import kotlin.reflect.KAnnotatedElement
import kotlin.reflect.KClassifier
import kotlin.reflect.KDeclarationContainer

interface KClassifierRef<T : Any?> : KDeclarationContainer, KAnnotatedElement, KClassifier {

    val simpleName: String?

    val qualifiedName: String?

    fun isSameClass(other: Any?): Boolean

    override fun hashCode(): Int
}
