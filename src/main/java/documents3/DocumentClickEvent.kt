/*
 * Declares a versioned analytics event that has a fixed name and no parameters.
 */
package documents3

import analytics4.VersionedEvent

object DocumentClickEvent : VersionedEvent("Main Menu - Documents - Click On Doc")
