/*
 * Holder that only wraps an AbstractDateBinding, rooting the item view at binding.root.
 */
package app.chat.holders

import app.binding.AbstractDateBinding

class BoundMessageHolder(val binding: AbstractDateBinding) : BaseMessageHolder(binding.root)
