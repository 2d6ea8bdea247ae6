/*
 * Looks texts up by key, either once with a default or as o_2 streams.
 */
package app.ui.texts

import app.common.Optional
import lj.o_2

interface TextResolver {
    fun resolve(key: String, default: String): String
    fun observeText(key: String): o_2<String>
    fun observeImageText(key: String): o_2<Optional<String>>
}
