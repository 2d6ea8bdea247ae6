package alerticon

import descriptions.ShortDescription
import descriptions.ShortDescriptionType

/**
 * The label slot of the car-blocking alert (SwitchedFunction kind 19): a blocking, with no text of
 * its own, since the alert's title and message say what is blocked.
 */
fun AlertIcon(): ShortDescription = ShortDescription("", ShortDescriptionType.BLOCKED)
