/*
 * Declares a callable transform from any object to any object.
 */
package function.transform

interface ObjectTransform : (Any) -> Any {


    override operator fun invoke(input: Any): Any
}
