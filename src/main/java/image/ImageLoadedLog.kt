/*
 * Sends a message naming the loaded URL to t11.a_2.a.o when invoked.
 */
package image

class ImageLoadedLog(private val url: String?) : Function0<Unit> {
    override fun invoke() {
        t11.a_2.a.o("Image loaded from URL [$url]")
    }

}
