package device.stability

import app.hash.Hash128Hasher
import app.hash.Hasher

/**
 * Equality compares version and hasher, and the factory drops its cached checker when they differ.
 */
data class StabilityConfiguration(val version: Int, val hasher: Hasher = Hash128Hasher()) {

    override fun toString(): String = "Configuration(version=$version, hasher=$hasher)"
}
