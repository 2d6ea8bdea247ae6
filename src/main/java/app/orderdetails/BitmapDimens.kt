/*
 * Holds a width and height pair and prints it in a fixed form.
 */
package app.orderdetails

data class BitmapDimens(val width: Int, val height: Int) {

    override fun toString(): String {
        return "BitmapDimens(width=$width, height=$height)"
    }
}
