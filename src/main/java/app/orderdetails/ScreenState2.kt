/*
 * Screen state: either Empty, or Content carrying a SheetStateHolder.
 */
package app.orderdetails

import app.sheet2.SheetStateHolder

internal sealed class ScreenState2 {
    object Empty : ScreenState2()
    class Content(val state: SheetStateHolder) : ScreenState2()
}
