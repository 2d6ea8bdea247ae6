/*
 * A separate Date subclass of the same form, built from now or epoch milliseconds.
 */
package app.customfields

import java.util.Date

class DateValue : Date {
    constructor() : super()

    constructor(milliseconds: Long) : super(milliseconds)
}
