/*
 * Base ViewModel for list items, holding the immutable itemId that subclasses pass up.
 */
package app.config.items

import androidx.lifecycle.ViewModel

open class IdentifiedItem(val itemId: Long) : ViewModel()
