package reflection

/**
 * Captures a generic type through an anonymous subclass; Gson's TypeToken does that work and gives `type`.
 */
typealias TypeCapture<T> = com.google.gson.reflect.TypeToken<T>
