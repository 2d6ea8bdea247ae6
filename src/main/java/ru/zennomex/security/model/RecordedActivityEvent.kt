package ru.zennomex.security.model

import java.util.Date

/**
 * Unlike its sibling models, it carries no SerializedName keys; entered marks direction.
 */
data class RecordedActivityEvent(
    val type: String,
    val entered: Boolean,
    val time: Date
)
