package device

/**
 * A media codec of the device, by name, with the profiles it supports (CodecsListItem prints both).
 */
data class Codec(
    val name: String,
    val profiles: List<Int>
)
