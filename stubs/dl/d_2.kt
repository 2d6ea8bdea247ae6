// kotlin.reflect.KClass under its shortened name.
package dl

typealias d_2<T> = kotlin.reflect.KClass<T>
