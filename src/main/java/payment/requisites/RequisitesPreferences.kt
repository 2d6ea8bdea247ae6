/*
 * Holds the key-value storage that the requisites repository reads and writes.
 */
package payment.requisites

import app.prefs.KeyValueStorage

class RequisitesPreferences(
    val preferences: KeyValueStorage
)
