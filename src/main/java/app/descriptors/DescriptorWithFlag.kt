/*
 * Marks an attributed element that can report whether it is tailrec.
 */
package app.descriptors

import app.descriptors.attributes.AttributedElement

interface DescriptorWithFlag : AttributedElement {
    fun isTailrec(): Boolean
}
