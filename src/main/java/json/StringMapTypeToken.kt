/*
 * Subclass of TypeCapture parameterised with HashMap<String, String>, giving that generic type a
 * concrete class.
 */
package json

import reflection.TypeCapture

class StringMapTypeToken : TypeCapture<HashMap<String, String>>()
