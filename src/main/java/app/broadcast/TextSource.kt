/*
 * Contract to read a string and to set one through a parameter named uuid.
 */
package app.broadcast

interface TextSource {

    fun getText(): String

    fun setText(uuid: String)

}
