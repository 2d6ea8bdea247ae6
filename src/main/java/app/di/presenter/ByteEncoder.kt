/*
 * Converts raw bytes into a string form; Base64ByteEncoder is one implementation.
 */
package app.di.presenter

interface ByteEncoder {

    fun encode(input: ByteArray): String
}
