package app.message

import mg.b_2

/**
 * idHash is non-null, so every instance must carry one.
 */
data class CameOutMessageData(
        @b_2("idhash") val idHash: String
)
